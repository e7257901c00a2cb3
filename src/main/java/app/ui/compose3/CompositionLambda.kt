/*
 * Composable body written as a plain Function3 of receiver, Composer and changed flags, so it can
 * be called the way Compose calls composable lambdas. Every kind uses the modifier field: kinds 0
 * and 1 materialize it onto a layout node through a SkippableUpdater, and the card kind wraps it
 * in a full-width Box. The file-level suppression lets it reach internal Compose members such as
 * materialize and the composer's composite key hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose3

import a0.compositeKeyHash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import app.ui.compose2.PaTextStyles
import m0.b_2

/**
 * Composable lambdas sharing one class. Kind 0 applies [modifier] to a layout node, kind 1 does the
 * same after injecting the current composition locals, any other kind is the content of an elevated card.
 */
@OptIn(InternalComposeApi::class)
internal class CompositionLambda(
    private val modifier: Modifier,
    private val kind: Int
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * The Box modifier is the caller's modifier plus fillMaxWidth. The single-line title from a
     * string resource is padded 16 dp horizontally and aligned in the Box with b_2.A.
     */
    private val cardContent: @Composable ColumnScope.() -> Unit = {
        Box(modifier = modifier.fillMaxWidth()) {
            Text(
                text = stringResource(2131952863),
                modifier = Modifier.padding(horizontal = 16.dp).align(b_2.A),
                color = AppColors.onSecondaryContainer,
                maxLines = 1,
                style = PaTextStyles.sectionTitle
            )
        }
    }

    /**
     * receiver is untyped because the kinds need different receivers: a SkippableUpdater for
     * layout nodes and a ColumnScope for the card. Passing the wrong one for the kind fails with
     * ClassCastException.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val compositeKeyHash = composer.compositeKeyHash
                // materialize resolves composed modifiers against this composer, so the node
                // receives a plain modifier chain.
                val materialized = composer.materialize(modifier)
                // Updater set applies a value only on first insert or when it differs from the
                // stored one. Recomposing with an unchanged modifier and key hash therefore does
                // no node work.
                @Suppress("UNCHECKED_CAST")
                (receiver as SkippableUpdater<ComposeUiNode>).update {
                    set(materialized, ComposeUiNode.SetModifier)
                    set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
            }
            1 -> {
                val compositeKeyHash = composer.compositeKeyHash
                // This is an identity check against the empty Modifier companion. The empty
                // modifier is passed through as is, skipping injection and materializing.
                val materialized = if (modifier !== Modifier) {
                    // The injection element is placed ahead of modifier, so the current
                    // CompositionLocalMap becomes part of this node's chain before materializing.
                    composer.materialize(
                        CompositionLocalMapInjectionElement(composer.currentCompositionLocalMap).then(modifier)
                    )
                } else {
                    modifier
                }
                @Suppress("UNCHECKED_CAST")
                (receiver as SkippableUpdater<ComposeUiNode>).update {
                    set(materialized, ComposeUiNode.SetModifier)
                    set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
            }
            else -> {
                // The card content is a composable lambda; it is invoked with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                (cardContent as (ColumnScope, Composer, Int) -> Unit)(receiver as ColumnScope, composer, changed)
            }
        }
    }
}
