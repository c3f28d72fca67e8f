package app.ui;

/**
 * Abstract pair of callbacks, one for a string response and one for a failure message.
 */
public abstract class StringCallback
{
    public abstract void onSuccess(String resp);
    public abstract void onFailure(String message);
}
