package app.data.config

/** The empty text: what a bar or label shows before it has anything to say. */
val CertificateWrapper: UiText = DynamicString("")
