/*
 * Empty abstract class that declares no members.
 */
package app.payment2;

public abstract class EnumSwitchMaps {
}
