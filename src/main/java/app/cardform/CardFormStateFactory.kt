/*
 * Holds one set of untyped fields that three constructors fill with unrelated inputs: card-form
 * settings, two int arrays with a callback object, or an asset manager with an executor, adapter,
 * file name and target file. The array constructor derives two numbers with the companion helpers.
 * The asset constructor picks an ActivityBackLambda entry by SDK level. post and openAssetStream
 * cast repositoryFactory and initialValues to the types that the asset constructor stores, so on
 * objects built by another constructor they throw ClassCastException unless those fields happen to
 * hold matching types.
 */
package app.cardform

import app.actions3.LabeledFlag
import app.input.CateringService
import app.payment2.FormConfig
import J.H_2
import a0.F0_2
import a0.r
import android.content.res.AssetManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.concurrent.Executor

class CardFormStateFactory : F0_2 {
    var merchantName: Any? = null
    val cbcEligibility: Any?
    var billingConfiguration: Any? = null
    var enabled = false
    val repositoryFactory: Any?
    var eligibilityProvider: Any? = null
    val initialValues: Any?
    val fallbackValues: Any?

    override fun a(first: Any?, second: Any?) = Arrays.equals(first as IntArray?, second as IntArray?)

    constructor(
        cardAccountRangeRepositoryFactory: CateringService,
        initialValues: Map<*, *>,
        requestQueueFactory: Map<*, *>?,
        eligibilityProvider: Pg.a_2?,
        merchantName: String,
        cbcEligibility: Rg.c_2,
        billingDetailsCollectionConfiguration: FormConfig,
        enabled: Boolean,
    ) {
        this.repositoryFactory = cardAccountRangeRepositoryFactory
        this.eligibilityProvider = eligibilityProvider
        this.initialValues = initialValues
        this.fallbackValues = requestQueueFactory
        this.merchantName = merchantName
        this.cbcEligibility = cbcEligibility
        this.billingConfiguration = billingDetailsCollectionConfiguration
        this.enabled = enabled
    }

    /**
     * Leaves merchantName null and enabled false.
     */
    constructor(items: IntArray, values: IntArray, callLinkCallbacks: LabeledFlag) {
        this.repositoryFactory = callLinkCallbacks
        this.initialValues = r.O(items, this)
        this.eligibilityProvider = r.O(values, this)
        // For example, items [3, 5, 2] give 2, while [3, 0, 5] or an empty array give 0.
        this.fallbackValues = r.N(minPositive(items))
        // For example, items [3, 2, 2] with values [7, 9, 4]: the smallest item, 2, sits at
        // indices 1 and 2, so the result is 4.
        this.cbcEligibility = r.N(valueAtMinimum(items, values))
        // When Ih.l.k0(items) is null, the first argument falls back to 0, and 90 and 200 stay
        // fixed.
        this.billingConfiguration = Ih.l.k0(items)?.let { H_2(it.toInt(), 90, 200) } ?: H_2(0, 90, 200)
    }

    /**
     * Runs the task asynchronously on the stored executor, and throws ClassCastException if
     * repositoryFactory is not an Executor.
     */
    fun post(i: Int, deduplicationManager: Serializable) {
        (this.repositoryFactory as Executor).execute(
            BasketItemAdapter(this, i, deduplicationManager, 0)
        )
    }

    constructor(assetManager: AssetManager, backgroundExecutor: Executor, distributionManager: BasketItemOptionAdapter, fileName: String, targetFile: File) {
        this.repositoryFactory = backgroundExecutor
        this.initialValues = distributionManager
        this.merchantName = fileName
        this.cbcEligibility = targetFile
        val sdkVersion = android.os.Build.VERSION.SDK_INT
        // Maps API levels 24 to 34 onto entries, so 30 gives e. Any level below 24 or above 34
        // gives null.
        fallbackValues = when {
            sdkVersion > 34 -> null
            sdkVersion == 31 || sdkVersion == 32 ||  sdkVersion == 33 || sdkVersion == 34 ->
                ActivityBackLambda.d
            sdkVersion == 28 || sdkVersion == 29 || sdkVersion == 30 ->
                ActivityBackLambda.e
            sdkVersion == 26 -> ActivityBackLambda.g
            sdkVersion == 24 || sdkVersion == 25 ->
                ActivityBackLambda.h
            sdkVersion == 27 -> ActivityBackLambda.f
            else -> null
        }
    }

    @Throws(IOException::class)
    fun openAssetStream(assets: AssetManager, name: String): FileInputStream? {
        return try {
            // openFd throws FileNotFoundException for assets that are stored compressed.
            assets.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            // Only the compressed case is handled: the adapter's h() is called and null is
            // returned. Any other missing-file error is rethrown, and other IOExceptions
            // propagate.
            if (e.message?.contains("compressed") == true) {
                (initialValues as BasketItemOptionAdapter).h()
            } else {
                throw e
            }
            null
        }
    }

    companion object {
        /**
         * Returns 0 as soon as any value is zero or negative, so the result is the smallest item
         * only when every item is positive. An empty array also gives 0.
         */
        fun minPositive(items: IntArray): Int {
            var min = Int.MAX_VALUE
            for (v in items) {
                if (v <= 0) return 0
                if (min > v) min = v
            }
            return if (min != Int.MAX_VALUE) min else 0
        }

        fun valueAtMinimum(items: IntArray, values: IntArray): Int {
            val minItem = minPositive(items)
            var min = Int.MAX_VALUE
            // Walks the indices of values, so items must be at least as long as values. If
            // minPositive returned 0, only items equal to 0 match, so items [-1, 3] yield 0.
            for (i in values.indices) {
                if (items[i] == minItem) if (min > values[i]) min = values[i]
            }
            return if (min != Int.MAX_VALUE) min else 0
        }
    }
}
