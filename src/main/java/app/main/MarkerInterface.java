/*
 * Empty interface that declares no members, usable only as a type tag.
 */
package app.main;

public interface MarkerInterface {
}
