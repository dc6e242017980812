/**
 * A rule a Candidate may match.
 */
public abstract class Rule {
    /**
     * Each subclass decides the match; nothing here combines or orders rules.
     */
    public abstract boolean matches(Candidate candidate);
}
