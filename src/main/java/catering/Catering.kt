package catering

/** One menu of a place (catering or customer): PresentSingle holds it, ExcludedCustomer means none. */
interface Catering

data object ExcludedCustomer : Catering
