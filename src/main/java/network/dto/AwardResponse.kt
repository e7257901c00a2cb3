package network.dto

import network.awards.NetworkAwardDto

/** An award the user may spend on the basket: the same award the user/awards reply lists. */
typealias AwardResponse = NetworkAwardDto
