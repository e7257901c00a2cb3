package T8

/** Thin adapter: the short name of libphonenumber's NumberParseException. */
typealias c_2 = com.google.i18n.phonenumbers.NumberParseException
