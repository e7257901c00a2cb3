package dispatch

/** The details screen's event dispatcher: handed to BusinessDetailsViewModel, which calls nothing on it. */
class EventDispatcher
