package cn.uc.gamesdk;

/** Stand-in for the UC game platform SDK, which no registry serves: see UCGameSDK. */
public class UCCallbackListenerNullException extends Exception {
}
