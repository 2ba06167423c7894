/*
 * Two gender values, each holding a lowercase id, a German display name and a separate numeric
 * backend code: female 1, male 0.
 */
package de.talmeria.common.data.user.privatedata;

public enum Gender {
	
	Female("female", "Weiblich", 1),	
	Male("male", "Männlich", 0)
	;
	
	public final String id;
	public final String germanName;
	public final int backendId;

	private Gender(String id, String germanName, int backendId) {
		this.id = id;
		this.germanName = germanName;
		this.backendId = backendId;
	}

}
