package cn.uc.gamesdk.info;

/** Stand-in for the UC game platform SDK, which no registry serves: see UCGameSDK. */
public class PaymentInfo {
	private int serverId;
	private String customInfo;
	private float amount;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "serverId=" + serverId + " customInfo=" + customInfo + " amount=" + amount;
	}
}
