/*
 * Pair of optional integer bounds, where null means no bound.
 */
package validation;

public final class ValidationLimits {
    public final Integer min;
    public final Integer max;

    public ValidationLimits() {
        this(null, 3);
    }
  
    public ValidationLimits(Integer min, int i) {
        // Bit 1 nulls min, and bit 2 has no effect because max is null either way. So (5, 2) gives
        // min 5, max null, and the no-arg form gives both null.
        min = ((i & 1) != 0) ? null : min;
        Integer max = ((i & 2) != 0) ? null : (Integer) null;
        this.min = min;
        this.max = max;
    }
  
    public ValidationLimits(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }
  
}
