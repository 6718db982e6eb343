// Stand-in for JMessage IM 2.x (cn.jpush.im.android.api.content.TextContent): not served. The text of a message.
package cn.jpush.im.android.api.content;

public class TextContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
