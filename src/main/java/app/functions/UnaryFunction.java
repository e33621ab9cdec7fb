package app.functions;

/**
 * Represents a function that accepts one argument and produces a result.
 * This is a functional interface whose functional method is {@link #invoke(Object)}.
 */
public interface UnaryFunction<P1, R> {

    /**
     * Applies this function to the given argument.
     * @return the function result
     */
    R invoke(P1 param1);
}
