/*
 * Holds one article's ID, title, content, area, importance flag, picture string and study count,
 * with every field marked @Expose for Gson. Equality and hashing rely on only a subset of the
 * fields, and toString leaves out several.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.article.ArticleArea;

public class Article {
	
	@Expose
	private long id;
	@Expose
	private String title;
	@Expose
	private String content;
	@Expose
	private ArticleArea area;
	@Expose
	private boolean important;
	@Expose
	private String pic;
	@Expose
	private int numbOfstudies;
	
	public Article() {
		super();
	}
	/**
	 * Compares only area, content, important and title; id, pic and numbOfstudies are ignored, so
	 * two articles with different IDs but the same text count as equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Article other = (Article) obj;
		// area is compared with !=, so only the identical instance matches.
		if (area != other.area)
			return false;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (important != other.important)
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}
	public ArticleArea getArea() {
		return area;
	}
	public String getContent() {
		return content;
	}
	public long getId() {
		return id;
	}
	public int getNumbOfstudies() {
		return numbOfstudies;
	}
	public String getPic() {
		return pic;
	}
	public String getTitle() {
		return title;
	}
	@Override
	public int hashCode() {
		// Uses content, important and title but not area, which stays consistent with equals since
		// equal articles share these three. Example: content and title null with important true
		// gives 31 after content, 31*31+1231 = 2192, then 31*2192 = 67952.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + (important ? 1231 : 1237);
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}
	public boolean isImportant() {
		return important;
	}
	public void setArea(final ArticleArea area) {
		this.area = area;
	}
	public void setContent(final String content) {
		this.content = content;
	}
	public void setId(final long id) {
		this.id = id;
	}
	public void setImportant(final boolean important) {
		this.important = important;
	}
	public void setNumbOfstudies(final int numbOfstudies) {
		this.numbOfstudies = numbOfstudies;
	}
	public void setPic(final String pic) {
		this.pic = pic;
	}
	public void setTitle(final String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints the prefix Artikel, skips a null title or content, and omits id, pic and
		// numbOfstudies.
		builder.append("Artikel [");
		if (title != null) {
			builder.append("title=");
			builder.append(title);
			builder.append(", ");
		}
		if (content != null) {
			builder.append("content=");
			builder.append(content);
			builder.append(", ");
		}
		builder.append("area=");
		builder.append(area);
		builder.append(", important=");
		builder.append(important);
		builder.append("]");
		return builder.toString();
	}
	public Article(long id, String title, String content, ArticleArea area, boolean important, String pic, int numbOfstudies) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
		this.area = area;
		this.important = important;
		this.pic = pic;
		this.numbOfstudies = numbOfstudies;
	}
	
	

}
