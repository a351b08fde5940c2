/*
 * Function reference that takes a MatchResultImpl, finds the next regex match in the same input
 * from where the last one ended, and returns it as a new MatchResultImpl, or null when no further
 * match exists.
 */
package app.core;

import java.util.regex.Matcher;

public final class MatchNextFunction extends FunctionReferenceBase implements Transform {
    public static final MatchNextFunction NEXT = new MatchNextFunction(1, MatchResultImpl.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResultImpl matchResultImpl = (MatchResultImpl) obj;
        CharSequence charSequence = matchResultImpl.input;
        Matcher matcher = matchResultImpl.matcher;
        // Step past an empty match so the search does not stall at the same position.
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        // Stepping past an empty match can push end beyond the input; an empty match at the end of
        // a 5-character input gives end 6, so no search runs and null is returned.
        if (end <= charSequence.length()) {
            // The search uses a new matcher from the same pattern, so the matcher held by the
            // previous result is not advanced.
            Matcher nextMatcher = matcher.pattern().matcher(charSequence);
            if (nextMatcher.find(end)) {
                return new MatchResultImpl(nextMatcher, charSequence);
            }
        }
        return null;
    }
}
