/*
 * Base adapter for a spinner that routes Android's convertView recycling through
 * RecyclerView-style view holders. getView and getDropDownView create a holder only when no
 * recycled view is given, store it in the view's tag, and read it back on reuse, then hand it to
 * the subclass bind method. All items live in one internal list that getCount, getItem and
 * getItemId read, and setData and setEnabled change that state and refresh the spinner.
 */
package com.galrotro.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter
 */
public abstract class MaterialSpinnerAdapter<DataType,
    ViewHolderNormal extends RecyclerView.ViewHolder,
    ViewHolderDropDown extends RecyclerView.ViewHolder
    > extends BaseAdapter {

  /**
   * Backing list. setData replaces its contents in place, and getData returns this same list, so
   * edits made through it are not announced until notifyDataSetChanged is called.
   */
  protected List<DataType> data = new ArrayList<>();
  /**
   * Read by subclasses while binding; setEnabled refreshes the views so the new value is drawn.
   */
  protected boolean enabled = true;

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    RecyclerView.ViewHolder holder;
    if (convertView == null) {
      holder = onCreateNormalViewHolder(parent);
      convertView = holder.itemView;
      // The holder is stored under a resource-id key, so a later call that passes this view back
      // as convertView can recover it without inflating again.
      convertView.setTag(R.id.sg_material_spinner_view_holder, holder);
    } else {
      holder = (RecyclerView.ViewHolder) convertView.getTag(R.id.sg_material_spinner_view_holder);
    }
    //noinspection unchecked
    onBindNormalViewHolder((ViewHolderNormal) holder, position);
    return convertView;
  }

  @Override
  public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    RecyclerView.ViewHolder holder;
    if (convertView == null) {
      holder = onCreateDropDownViewHolder(parent);
      convertView = holder.itemView;
      convertView.setTag(R.id.sg_material_spinner_view_holder, holder);
    } else {
      holder = (RecyclerView.ViewHolder) convertView.getTag(R.id.sg_material_spinner_view_holder);
    }
    //noinspection unchecked
    onBindDropDownViewHolder((ViewHolderDropDown) holder, position);
    return convertView;
  }

  public abstract ViewHolderNormal onCreateNormalViewHolder(ViewGroup parent);

  public abstract ViewHolderDropDown onCreateDropDownViewHolder(ViewGroup parent);

  public abstract void onBindNormalViewHolder(ViewHolderNormal viewHolder, int position);

  public abstract void onBindDropDownViewHolder(ViewHolderDropDown viewHolder, int position);

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    notifyDataSetChanged();
  }

  /**
   * Copies the given elements into the existing list and refreshes. An empty list empties the
   * spinner.
   */
  public void setData(List<DataType> data) {
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return data.size();
  }

  @Override
  public DataType getItem(int position) {
    return data.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids come from the item's hashCode, so equal items share an id and a null item throws.
    return data.get(position).hashCode();
  }

  public List<DataType> getData() {
    return data;
  }

  public int indexOf(DataType item) {
    return data.indexOf(item);
  }

}
