package config

import flavor.AppFlavor

/** Whether [flavor] is a lite build: the branded builds, which leave out nutrition and invitations. */
fun isLiteBuild(flavor: AppFlavor): Boolean = flavor != AppFlavor.STANDARD
