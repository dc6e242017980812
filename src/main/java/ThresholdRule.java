/**
 * Rule matching candidates whose value strictly exceeds a threshold read from Candidate.current()
 * at construction.
 */
public final class ThresholdRule extends Rule {
	public int threshold = Candidate.current().value;
	@Override public final boolean matches(Candidate candidate) { return candidate.value > threshold; }
	@Override public final String toString() { return "Trả NV"; }
}
