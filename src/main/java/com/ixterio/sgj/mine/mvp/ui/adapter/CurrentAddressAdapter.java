/*
 * Shows a list of address strings in a RecyclerView, splitting each at its commas into a name line
 * and an address line. Rows are inflated from one layout and wrapped in Holder. Holder sends both
 * the row-content click and the delete-button click to the single listener, along with the row's
 * current adapter position. The constructor keeps the given list by reference, so addAddress and
 * any outside change act on the same list.
 */
package com.ixterio.sgj.mine.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixterio.sgj.mine.R;

import java.util.List;

public class CurrentAddressAdapter extends RecyclerView.Adapter {

    private Context context;
    private IOnRecyclerItemListener listener;
    private List<String> addresses;

    public CurrentAddressAdapter(Context context,List<String> addresses, IOnRecyclerItemListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.minemodule_item_current_address,parent,false);
        Holder holder = new Holder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // each entry is stored as "name,address"
        String address = addresses.get(position);
        // For "A,B,C" the name shows A and the address shows B; with no comma the address is set
        // to an empty string.
        String nameAdress[] = address.split(",");
        Holder h = (Holder) holder;
        h.nameTv.setText(nameAdress[0]);
        h.addressTv.setText(nameAdress.length > 1 ? nameAdress[1] : "");
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public void addAddress(String address){
        addresses.add(address);
        // Only the new last row is announced, because the entry is always appended at the end.
        notifyItemInserted(addresses.size() - 1);
    }

    private class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTv;
        TextView addressTv;
        public Holder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            addressTv = (TextView) itemView.findViewById(R.id.address_tv);
            itemView.findViewById(R.id.smContentView).setOnClickListener(this);
            itemView.findViewById(R.id.item_delete_tv).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener tells the two clicks apart by the view passed in; the position can be
            // RecyclerView.NO_POSITION while the row is being removed.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
