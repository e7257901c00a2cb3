package app.search.ui

import H.E_2
import H.l
import androidx.compose.runtime.MutableState as W_2

/**
 * 状態フラグに応じて処理を行うコルーチンのクラス。
 * 現在の状態が false の場合のみ、repository に対して 0 を指定して処理を呼び出します。
 */
class AwaitLoadingCoroutine(
    private val repository: E_2,
    private val loadingState: W_2<Boolean>
) {
    /**
     * 処理を非同期で実行します。
     */
    suspend operator fun invoke() {
        // l (scroll to the top) is called only while loadingState is false; otherwise nothing happens.
        if (!loadingState.value) {
            repository.l(0)
        }
    }
}
