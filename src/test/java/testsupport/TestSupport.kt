package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

import wendu.dsbridge.CompletionHandler

/** The texts that the screen shows, in layout order. */
fun screenText(view: View): List<String> = when {
    // A hidden view hides all of its children's text too.
    view.visibility != View.VISIBLE -> emptyList()
    // Empty texts are left out.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
    else -> emptyList()
}

/** SPUtils keeps its preferences across tests in a static cache: each test clears them first. */
fun clearPrefs() = SPUtils.getInstance().clear()

/** The texts of the toasts shown so far (ToastUtils puts its text in android:id/message). */
fun toastTexts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
    .map { it.view!!.findViewById<TextView>(android.R.id.message).text.toString() }

/** A web page's handler, as the bridge host hands it in: it records each answer. */
class RecordingHandler : CompletionHandler {
    val answers = mutableListOf<String?>()

    override fun complete(retValue: String) {
        answers += retValue
    }

    override fun complete() {
        // A null entry stands for complete() called without a value.
        answers += null
    }

    /** Runs the main looper until an answer comes from another thread, for at most ten seconds. */
    fun awaitAnswer(): String? {
        // Ten seconds, in nanoseconds.
        val deadline = System.nanoTime() + 10_000_000_000L
        while (answers.isEmpty() && System.nanoTime() < deadline) {
            // Sleeping gives the other thread time, and idling runs whatever it posted to the main
            // looper.
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // single() fails on a timeout (no answer) and on more than one answer.
        return answers.single()
    }
}
