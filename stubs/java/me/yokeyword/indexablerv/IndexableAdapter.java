// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv.IndexableAdapter, shrunk d_2): not served;
// written from its callers. setDatas groups the entities under A-Z (then #) by the first letter of their index
// field (IndexableEntity.getFieldIndexBy), Chinese characters by their pinyin initial (GB2312 level-1 order), and
// lists a title row before each group.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 1, TYPE_CONTENT = 2;
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int[] GB2312_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    final List<EntityWrapper<T>> rows = new ArrayList<>();
    int compareMode;
    private OnItemContentClickListener<T> listener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    /** isFirst / isLast: 该条是否为所在字母组的第一条 / 最后一条 */
    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity, int originalPosition,
                                                 boolean isFirst, boolean isLast);

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.listener = listener;
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        TreeMap<String, List<EntityWrapper<T>>> groups = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b);
            }
        });
        for (int i = 0; datas != null && i < datas.size(); i++) {
            T entity = datas.get(i);
            String letter = letterOf(indexOf(entity));
            if (!groups.containsKey(letter)) {
                groups.put(letter, new ArrayList<EntityWrapper<T>>());
            }
            groups.get(letter).add(new EntityWrapper<>(letter, entity, i));
        }
        rows.clear();
        for (String letter : groups.keySet()) {
            List<EntityWrapper<T>> group = groups.get(letter);
            if (compareMode != IndexableLayout.MODE_NONE) {
                Collections.sort(group, new Comparator<EntityWrapper<T>>() {
                    @Override
                    public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                        return sortKey(indexOf(a.data)).compareTo(sortKey(indexOf(b.data)));
                    }
                });
            }
            rows.add(new EntityWrapper<T>(letter, null, -1));
            rows.addAll(group);
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onFinished(new ArrayList<>(rows));
        }
    }

    private String indexOf(T entity) {
        String s = entity == null ? null : entity.getFieldIndexBy();
        return s == null ? "" : s.trim();
    }

    private static String letterOf(String s) {
        if (s.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(s.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        byte[] gb = s.substring(0, 1).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = (gb[0] & 0xff) << 8 | (gb[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= GB2312_BOUNDS[i] && code < GB2312_BOUNDS[i + 1]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    /** GB2312 字节序即一级汉字的拼音序 */
    private static String sortKey(String s) {
        return new String(s.toUpperCase().getBytes(Charset.forName("GB2312")), Charset.forName("ISO-8859-1"));
    }

    /** 每个字母组第一行 (标题行) 的位置 */
    int positionOf(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).originalIndex < 0 && rows.get(i).indexTitle.equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    List<String> letters() {
        List<String> letters = new ArrayList<>();
        for (EntityWrapper<T> row : rows) {
            if (row.originalIndex < 0) {
                letters.add(row.indexTitle);
            }
        }
        return letters;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).originalIndex < 0 ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return onCreateTitleViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    EntityWrapper<T> row = rows.get(position);
                    listener.onItemClick(v, row.originalIndex, position, row.data);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> row = rows.get(position);
        if (row.originalIndex < 0) {
            onBindTitleViewHolder(holder, row.indexTitle);
        } else {
            onBindContentViewHolder(holder, row.data, row.originalIndex, rows.get(position - 1).originalIndex < 0,
                    position + 1 == rows.size() || rows.get(position + 1).originalIndex < 0);
        }
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }
}
