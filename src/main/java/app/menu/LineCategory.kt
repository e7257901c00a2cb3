package app.menu

/** What a menu serves: an ordinary menu (Na), a catering menu or a customer menu; stored by name. */
enum class LineCategory { Na, Catering, Customer }
