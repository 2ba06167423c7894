/*
 * Represents one message to a user: a numeric type from the constants below, its text, the
 * creator, a creation time, a transmission time and a link to the owning User. The constructors
 * fill text, creator and dates, while the type and the user are set afterwards through setters.
 * Equality tolerates small differences in the creation time, and hashCode is built so that this
 * tolerance still keeps equal messages hashing alike.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.message.Creators;

import java.util.Date;

import compose3.StringUtils;

public class Message extends AbstractUserSubObject {

	/**
	 * The type constants cover the values 2 through 20, each exactly once, so the default type 0
	 * matches none of them.
	 */
	public static final int	M_SPECREG_OVERLOADED				= 2;
	public static final int	M_SPECREG_UNDERLOADED				= 3;

	public static final int	M_SYSREG_SLEEP							= 4;
	public static final int	M_SYSREG_HIGHAPPETIT				= 8;
	public static final int	M_SYSREG_LOWAPPETIT					= 7;
	public static final int	M_SYSREG_STRESS							= 5;
	public static final int	M_SYSREG_TRAININGFUN					= 6;
	public static final int	M_SYSREG_SLEEP2							= 18;

	public static final int	M_GOALCHANGE_TOCUT					= 12;
	public static final int	M_GOALCHANGE_TOBULK					= 13;

	public static final int	M_DIETBREAK									= 14;

	public static final int	M_TRAININGSLACKING					= 15;
	public static final int	M_CYCLEANALYSIS							= 16;

	public static final int	M_TRAININGPLANSTATUS				= 17;

	public static final int	M_MEASUREMENT_START					= 9;
	public static final int	M_MEASUREMENT_REMIND				= 10;
	public static final int	M_MEASUREMENT_PROPS					= 11;

	public static final int	M_HOMEWOUPDATE							= 19;

	public static final int	M_HIGHVOL										= 20;

	/**
	 * Every constructor leaves this at 0, so a newly built message matches no type constant until
	 * setIdOfMessageType is called.
	 */
	@Expose
	private int							idOfMessageType;
	@Expose
	private String					text;
	@Expose
	private Creators				creator;
	@Expose
	private Date						transmitted;
	@Expose
	private Date						created;

	private User						user;

	public Message() {
	}

	/**
	 * Copies text, creator and both dates. other's text must not be null, because it is passed to
	 * the String constructor.
	 */
	public Message(final Message other) {
		this.text = new String(other.getText());
		this.creator = other.getCreator();
		this.created = other.getCreated();
		this.transmitted = other.getTransmitted();
	}

	/**
	 * The single date becomes the creation time, and the transmission time stays null.
	 */
	public Message(final String txt, final Creators ctr, final Date date) {
		this.text = txt;
		this.creator = ctr;
		this.created = date;
	}

	/**
	 * Unlike the three-argument form, the first date here is the transmission time and the second
	 * is the creation time.
	 */
	public Message(final String txt, final Creators ctr, final Date date, final Date cre) {
		this.text = txt;
		this.creator = ctr;
		this.transmitted = date;
		this.created = cre;
	}

	/**
	 * vergleicht 2 Zeitpunkte auf 2 sec genau
	 */
	private boolean datesEqualIgnoring2Secs(final Date time1, final Date time2) {
		// The bound is strict: times 1999 ms apart count as equal, but times 2000 ms apart do not.
		// Both dates must be non-null. Because of the tolerance, equality need not chain: with
		// times of 0 s, 1.5 s and 3 s, the first equals the second and the second equals the
		// third, but the first does not equal the third.
		return Math.abs(time1.getTime() - time2.getTime()) < 2000;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		// Only the creation times get the two-second tolerance. The transmission time must match
		// to the millisecond through Date.equals, creator and type must be identical, and the
		// linked users must be equal, with null matching only null.
		if (this == obj) { return true; }
		if (!super.equals(obj)) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		final Message other = (Message) obj;
		if (this.created == null) {
			if (other.created != null) { return false; }
		} else if (other.created == null || !this.datesEqualIgnoring2Secs(this.created, other.created)) { return false; }
		if (this.creator != other.creator) { return false; }
		if (this.idOfMessageType != other.idOfMessageType) { return false; }
		if (this.text == null) {
			if (other.text != null) { return false; }
		} else if (!this.text.equals(other.text)) { return false; }
		if (this.transmitted == null) {
			if (other.transmitted != null) { return false; }
		} else if (!this.transmitted.equals(other.transmitted)) { return false; }
		if (this.user == null) {
			if (other.user != null) { return false; }
		} else if (!this.user.equals(other.user)) { return false; }
		return true;
	}

	/**
	 * @return the created
	 */
	public Date getCreated() {
		return this.created;
	}

	/**
	 * @return the creator
	 */
	public Creators getCreator() {
		return this.creator;
	}

	/**
	 * @return the idOfMessageType
	 */
	public int getIdOfMessageType() {
		return this.idOfMessageType;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * @return the transmitted
	 */
	public Date getTransmitted() {
		return this.transmitted;
	}

	public User getUser() {
		return this.user;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Mixes in only whether created is set, not its value. equals accepts creation times up to
		// two seconds apart, and their exact values would produce different hashes.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (this.created == null ? 0 : 1);
		result = prime * result + (this.creator == null ? 0 : this.creator.hashCode());
		result = prime * result + this.idOfMessageType;
		result = prime * result + (this.text == null ? 0 : this.text.hashCode());
		result = prime * result + (this.transmitted == null ? 0 : this.transmitted.hashCode());
		result = prime * result + (this.user == null ? 0 : this.user.hashCode());
		return result;
	}

	/**
	 * @param creator
	 *          the creator to set
	 */
	public void setCreator(final Creators creator) {
		this.creator = creator;
	}

	/**
	 * @param idOfMessageType
	 *          the idOfMessageType to set
	 */
	public void setIdOfMessageType(final int idOfMessageType) {
		this.idOfMessageType = idOfMessageType;
	}

	/**
	 * @param text
	 *          the text to set
	 */
	public void setText(final String text) {
		this.text = text;
	}

	/**
	 * @param transmitted
	 *          the transmitted to set
	 */
	public void setTransmitted(final Date transmitted) {
		this.transmitted = transmitted;
	}

	public void setUser(final User user) {
		this.user = user;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Message [text=");
		builder.append(this.text);
		builder.append(", creator=");
		builder.append(this.creator);
		builder.append(", transmitted=");
		builder.append(this.transmitted);
		builder.append(", created=");
		builder.append(this.created);
		builder.append(", user=");
		builder.append(this.user);
		builder.append(", idOfMessageType=");
		// The type id and the closing bracket are handed with the builder to
		// StringUtils.formatMessage, whose result is returned.
		return StringUtils.formatMessage(builder, this.idOfMessageType, "]");
	}
}
