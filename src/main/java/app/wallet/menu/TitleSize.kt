package app.wallet.menu

/** The size of a screen title's text. */
enum class TitleSize { Small, Large }
