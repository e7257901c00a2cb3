package app.location.access

/**
 * What a menu item's availability check gives: the item can be ordered, or [Unavailable] (sold
 * out or not offered now).
 */
interface ItemResult
