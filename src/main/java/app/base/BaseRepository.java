package app.base;

/**
 * Common base of the app's repositories (app.session.sync); it adds no members of its own.
 */
public abstract class BaseRepository {
}
