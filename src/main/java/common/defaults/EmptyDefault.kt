package common.defaults

/** The sentinel that stands for "no value given" where a default is supplied lazily. */
object EmptyDefault
