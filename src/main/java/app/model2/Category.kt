/*
 * Parcelable category holding a translation key, locale allow and block lists, an optional image
 * and emoji, and Instant creation and update times.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.Instant

@Parcelize
data class Category(
    val id: String,
    val name: String,
    val translationKey: String,
    val blacklistedLocales: List<String>,
    val whitelistedLocales: List<String>,
    val imageUrl: String?,
    val emoji: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
    val v: Long?
): Parcelable
