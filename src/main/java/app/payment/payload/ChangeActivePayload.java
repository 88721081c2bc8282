/*
 * Immutable value holding one boolean. Equality, hash code and text form all depend only on that
 * flag, so two payloads with the same flag compare equal and hash alike.
 */
package app.payment.payload;

public final class ChangeActivePayload {
    private final boolean isActive;

    public ChangeActivePayload(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ChangeActivePayload && isActive == ((ChangeActivePayload) obj).isActive;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isActive);
    }

    @Override
    public String toString() {
        return "ChangeActivePayload(isActive=" + isActive + ")";
    }
}
