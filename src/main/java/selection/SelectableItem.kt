package selection

/** An item of a selectable list: [contentType] tells the kinds of row apart, [id] the items. */
abstract class SelectableItem(val contentType: String, val id: String)
