package app.core;

public interface Continuation {
}
