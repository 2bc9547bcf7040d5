/*
 * Feeds a grid of image-only cards, one per CardEntry. getView inflates card_layout_1 only when
 * the grid passes no cell to reuse, then loads the entry's imageUrl into it with Picasso.
 */
package app.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torrerix.allemaillogin.R;

import app.data.CardEntry;

import java.util.List;

public class CardsGridAdapter extends BaseAdapter {
    public Context context;
    public List<CardEntry> cards;
    public String logTag = "CustomGridCardsAdapter";

    public CardsGridAdapter(Context context, List<CardEntry> cards) {
        Log.d(logTag, "custom grid cards adapter");
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the CardEntry at that position; valid positions run from 0 to getCount() - 1.
        return cards.get(position);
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
            convertView = layoutInflater.inflate(R.layout.card_layout_1, null);
        }
        ImageView imageView = convertView.findViewById(R.id.card_image);

        CardEntry card = cards.get(position);
        // Picasso replaces a pending load on a reused ImageView, so a scrolled cell does not end
        // up with the previous card's image.
        Picasso.get().load(card.imageUrl).into(imageView, null);
        return convertView;
    }
}
