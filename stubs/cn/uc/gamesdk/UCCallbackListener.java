package cn.uc.gamesdk;

/** Stand-in for the UC game platform SDK, which no registry serves: see UCGameSDK. */
public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
