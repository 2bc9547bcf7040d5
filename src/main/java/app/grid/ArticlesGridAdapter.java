/*
 * Feeds a grid of article cards, one per ArticleEntry. getView reuses the cell passed in when
 * there is one. On each call it binds the image, which Picasso loads from imageUrl, and the title,
 * description and source text.
 */
package app.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torrerix.allemaillogin.R;

import app.data.ArticleEntry;

import java.util.List;

public class ArticlesGridAdapter extends BaseAdapter {
    public Context context;
    public List<ArticleEntry> articles;
    public String logTag = "CustomGridArticleAdapter";

    public ArticlesGridAdapter(Context context, List<ArticleEntry> articles) {
        Log.d(logTag, "custom grid cards adapter");
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changes the caller makes to it show once the grid is
        // notified.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A cell is inflated only when the grid passes no convertView, and bound on every call.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.article_layout_1, null);
        }
        ImageView imageView = convertView.findViewById(R.id.article_img);

        ArticleEntry article = articles.get(position);
        // Picasso loads asynchronously; starting a load into a reused ImageView replaces any load
        // still pending for the previous position.
        Picasso.get().load(article.imageUrl).into(imageView, null);

        TextView title = convertView.findViewById(R.id.article_title);
        TextView desc = convertView.findViewById(R.id.article_desc);
        TextView src = convertView.findViewById(R.id.article_src);

        // All three fields are set on every call, so a recycled cell keeps none of its old text.
        title.setText(article.title);
        desc.setText(article.description);
        src.setText(article.source);
        return convertView;
    }
}
