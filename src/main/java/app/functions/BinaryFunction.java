package app.functions;

/**
 * Represents a function that accepts two arguments and produces a result.
 * This is a functional interface whose functional method is {@link #apply(Object, Object)}.
 */
public interface BinaryFunction<P1, P2, R> {

    /**
     * Applies this function to the given arguments.
     * @return the function result
     */
    R apply(P1 param1, P2 param2);
}
