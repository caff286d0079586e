/*
 * Plain holder used for both stories and categories. DatabaseHelper fills id, title, text and
 * favorite for a story, and id, title, categoryId and image for a category row; favorite holds the
 * fav column, 1 or 0.
 */
package noble.marathibaalkatha;

public class Story {
	String title, text, image;
	int id, favorite, categoryId;
	
	public String getImage() {
		return image;
	}

	public void setImage(String img) {
		image = img;
	}

	public void setId(int i) {
		id = i;
	}

	public int getId() {
		return id;
	}
	
	public void setTitle(String t) {
		title = t;
	}

	public void setFavorite(int f) {
		favorite = f;
	}

	public int getFavorite()
	{
		return favorite;
	}

	public void setText(String t) {
		text = t;
	}

	public void setCategoryId(int cid) {
		categoryId = cid;
	}

	public String getTitle()
	{
		return title;
	}

	public String getText()
	{
		return text;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

}
