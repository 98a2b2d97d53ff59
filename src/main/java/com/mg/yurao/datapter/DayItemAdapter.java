/*
 * Binds each DayVO to a day_item_view row with its name, content, a button label chosen by state,
 * a plus-signed count, an icon chosen by the type string and a second icon chosen by benefit type.
 * Everything is read from the item on each bind, so a row is redrawn from its data alone.
 */
package com.mg.yurao.datapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.yurao.R;
import com.mg.yurao.module.userinfo.task.DayVO;

import java.util.List;


public class DayItemAdapter extends BaseQuickAdapter<DayVO, BaseViewHolder> {

    public DayItemAdapter(List<DayVO> data) {
        super(R.layout.day_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayVO category) {

        helper.setText(R.id.day_title_textview,category.getName());
        helper.setText(R.id.day_content_textview,category.getContent());
        // State 1 shows the completed label; every other state value, including 0, shows the
        // obtain label.
        helper.setText(R.id.day_btn,category.getState() == 1 ? getContext().getString(R.string.task_completed):getContext().getString(R.string.task_obtain));
        // The count gets a plus sign in front, so a num of 5 shows "+5".
        helper.setText(R.id.num_textview,"+"+category.getNum());

        // Type codes "1", "2", "3", "7" and "8" each pick a circle background and an icon; any
        // other code falls to the yellow circle with the last icon. A null type throws here.
        if(category.getType().equals("1")){
            helper.setBackgroundResource(R.id.day_icon_imagview,R.drawable.common_red_circle);
            helper.setImageResource(R.id.day_icon_imagview,R.drawable.tash_play_icon);
        }else if(category.getType().equals("2")){
            helper.setBackgroundResource(R.id.day_icon_imagview,R.drawable.common_yellow_circle);
            helper.setImageResource(R.id.day_icon_imagview,R.drawable.tash_download_icon);
        }else if(category.getType().equals("3")){
            helper.setBackgroundResource(R.id.day_icon_imagview,R.drawable.common_blue_circle);
            helper.setImageResource(R.id.day_icon_imagview,R.drawable.tash_share_icon);
        }else if(category.getType().equals("7")){
            helper.setBackgroundResource(R.id.day_icon_imagview,R.drawable.common_blue_circle);
            helper.setImageResource(R.id.day_icon_imagview,R.drawable.tash_register_icon);
        }else if(category.getType().equals("8")){
            helper.setBackgroundResource(R.id.day_icon_imagview,R.drawable.common_red_circle);
            helper.setImageResource(R.id.day_icon_imagview,R.drawable.tash_order_icon);
        }else {
            helper.setBackgroundResource(R.id.day_icon_imagview,R.drawable.common_yellow_circle);
            helper.setImageResource(R.id.day_icon_imagview,R.drawable.task_haoping_icon);
        }

        // Benefit type 1 picks the day icon; every other value picks the other icon.
        if(category.getBenefitType() ==1){
            helper.setImageResource(R.id.day_type_imagview,R.drawable.task_day_icon);
        }else {
            helper.setImageResource(R.id.day_type_imagview,R.drawable.jb);
        }
    }
}
