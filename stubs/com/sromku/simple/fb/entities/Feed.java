// Stand-in for the Simple Facebook SDK wrapper's post: it holds the fields of a post and shows them.
package com.sromku.simple.fb.entities;

public class Feed {
	private String message;
	private String name;
	private String caption;
	private String description;
	private String picture;
	private String link;

	@Override
	public String toString() {
		return "message=" + message + ", name=" + name + ", caption=" + caption + ", description=" + description
				+ ", picture=" + picture + ", link=" + link;
	}

	public static class Builder {
		private final Feed feed = new Feed();

		public Builder setMessage(String message) {
			feed.message = message;
			return this;
		}

		public Builder setName(String name) {
			feed.name = name;
			return this;
		}

		public Builder setCaption(String caption) {
			feed.caption = caption;
			return this;
		}

		public Builder setDescription(String description) {
			feed.description = description;
			return this;
		}

		public Builder setPicture(String picture) {
			feed.picture = picture;
			return this;
		}

		public Builder setLink(String link) {
			feed.link = link;
			return this;
		}

		public Feed build() {
			return feed;
		}
	}
}
