package app.concurrent

/** What a Dependency holds beside its mutex once something subscribes; it starts as null. */
interface Subscriber
