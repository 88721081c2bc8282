/*
 * Immutable value pairing an attempt counter with a message-displayed flag. A change means
 * building a new instance, either through copy or through copyWithDefaults, which takes
 * replacement values plus a bit mask naming the fields to keep from the source. equals and
 * hashCode both cover the two fields.
 */
package app.state;

public final class MessageHandlingState {
    private final int attemptNumber;
    private final boolean isMessageDisplayed;

    public MessageHandlingState(int attemptNumber, boolean isMessageDisplayed) {
        this.attemptNumber = attemptNumber;
        this.isMessageDisplayed = isMessageDisplayed;
    }

    // Bit 1 of the mask keeps the current attempt number, bit 2 the current display flag.
    public static MessageHandlingState copyWithDefaults(MessageHandlingState messageHandlingState, int attemptNumber, boolean isMessageDisplayed, int mask, Object marker) {
        // With mask 3 the result equals the source, and with mask 0 it takes both passed values.
        // Mask 1 keeps the source attempt number but takes the passed flag.
        if ((mask & 1) != 0) {
            attemptNumber = messageHandlingState.attemptNumber;
        }
        if ((mask & 2) != 0) {
            isMessageDisplayed = messageHandlingState.isMessageDisplayed;
        }
        return messageHandlingState.copy(attemptNumber, isMessageDisplayed);
    }

    public final MessageHandlingState copy(int attemptNumber, boolean isMessageDisplayed) {
        return new MessageHandlingState(attemptNumber, isMessageDisplayed);
    }

    public final int getAttemptNumber() {
        return this.attemptNumber;
    }

    public final boolean isMessageDisplayed() {
        return this.isMessageDisplayed;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageHandlingState)) {
            return false;
        }
        MessageHandlingState messageHandlingState = (MessageHandlingState) obj;
        if (this.attemptNumber != messageHandlingState.attemptNumber) {
            return false;
        }
        return this.isMessageDisplayed == messageHandlingState.isMessageDisplayed;
    }

    public int hashCode() {
        // Computes attemptNumber * 31, plus 1 when the message is displayed. For example, attempt
        // 3 displayed gives 94 and attempt 3 hidden gives 93; int overflow for large counts only
        // changes the hash.
        int result = this.attemptNumber * 31;
        int flag = this.isMessageDisplayed ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }
        return result + flag;
    }

    public String toString() {
        return "MessageHandlingState(attemptNumber=" + this.attemptNumber + ", isMessageDisplayed=" + this.isMessageDisplayed + ")";
    }
}
