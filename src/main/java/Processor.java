/**
 * Abstract base whose subclasses implement handle(Payload) and execute(), all sharing four public
 * static Token instances created when the class loads.
 */
public abstract class Processor {
    public static Token tokenOne = new Token();
    public static Token tokenTwo = new Token();
    public static Token tokenThree = new Token();
    public static Token tokenFour = new Token();

    public abstract void handle(Payload payload);
    public abstract void execute();
}
