/*
 * Marker subtype of SearchEvent that adds no members.
 */
package app.search.ui;

public interface LocationState extends SearchEvent {
}
