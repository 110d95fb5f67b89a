/*
 * Drives the two-step PIN setup. In ENTER it collects codeLength digits into firstCode, then in
 * REPEAT it collects them again and compares the two. The entered code, state and match result are
 * LiveData updated through postValue, while firstCode is a plain field. On a match it saves type,
 * code and both try counts to LockscreenPreferences and posts true. On a mismatch it posts false
 * and resets to ENTER.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class SetPinLockActivityViewModel(
    private val codeLength: Int,
    private val tries: Int,
    private val prefs: LockscreenPreferences
) {

    enum class State {
        ENTER, REPEAT
    }

    private var firstCode = ""
    /**
     * Starts as an empty string, so the observers and the key logic begin from zero digits.
     */
    private val enteredCode = MutableLiveData<String>().apply { setValue("") }
    private val state = MutableLiveData<State>().apply { setValue(State.ENTER) }
    private val matchResult = MutableLiveData<Boolean>()

    fun getEnteredCode(): LiveData<String> = enteredCode

    fun getState(): LiveData<State> = state

    fun getMatchResult(): LiveData<Boolean> = matchResult

    fun onKeyPressed(key: Int) {
        val code = when (getState().value) {
            State.ENTER -> {
                val num = getEnteredCode().value ?: ""
                // -1 is sent by the backspace key
                val newNum = if (key == -1) {
                    if (num.isNotEmpty()) {
                        num.dropLast(1)
                    } else {
                        num
                    }
                } else if (num.length < codeLength) {
                    num + "$key"
                } else {
                    num
                }

                // For example, with codeLength 4, the fourth digit stores "1234" as firstCode,
                // switches to REPEAT and posts "" so the dots clear for the second entry.
                if (newNum.length == codeLength) {
                    firstCode = newNum
                    state.postValue(State.REPEAT)
                    ""
                } else {
                    newNum
                }
            }
            State.REPEAT -> {
                val num = getEnteredCode().value ?: ""
                val newNum = if (key == -1) {
                    if (num.isNotEmpty()) {
                        num.dropLast(1)
                    } else {
                        num
                    }
                } else if (num.length < codeLength) {
                    num + "$key"
                } else {
                    num
                }

                if (newNum.length == codeLength) {
                    if (newNum == firstCode) {
                        // Posts the full code so every dot shows filled before the activity
                        // finishes.
                        enteredCode.postValue(newNum)
                        // Saves the PIN type, the code, and the maximum and remaining tries (both
                        // set to tries) before signalling success.
                        prefs.setType(LockscreenType.PIN_LOCK.ordinal)
                        prefs.setCode(firstCode)
                        prefs.setMaxTries(tries)
                        prefs.setTries(tries)
                        matchResult.postValue(true)
                        return
                    } else {
                        // A mismatch discards both entries; the user must type the first code
                        // again.
                        matchResult.postValue(false)
                        reset()
                        return
                    }
                } else {
                    newNum
                }
            }
            // With no state value, the key is ignored.
            null -> return
        }

        enteredCode.postValue(code)
    }

    /**
     * Used after a mismatch and from back during REPEAT; it clears firstCode and the dots and
     * returns to ENTER.
     */
    fun reset() {
        firstCode = ""
        enteredCode.postValue("")
        state.postValue(State.ENTER)
    }
}
