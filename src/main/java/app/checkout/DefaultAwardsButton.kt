package app.checkout

import app.data.config.CertificateWrapper
import app.data.config.ResourceText
import cashback.widget.ActionButtonWidgetState
import com.jalbenia.tech.R

/** The awards row of checkout before the wallet is read: "Select awards", no awards chosen. */
val defaultAwardsButton = ActionButtonWidgetState(R.drawable.ic_awards_emtpy, ResourceText(R.string.select_awards), CertificateWrapper)
