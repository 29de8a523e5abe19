/*
 * A panel showing a menu button, a chip picker and a preview image of the chosen chip. The
 * constructor inflates one of two layouts depending on Configuration.newTheme(), binds the views,
 * empties the preview and wires the picker. Tapping a chip clears the picker's highlights, records
 * the chip in selectedChip, shows its drawable in the preview, highlights it and plays a sound.
 * initSelectedChip sets the chip from a value instead, with no highlight and no sound.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPicker;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.utils.Configuration;

public class LeftPanel extends LinearLayout {

    @InjectView(R.id.btn_menu) public ImageButton menuButton;

    @InjectView(R.id.chips_picker) public ChipsPicker chipsPicker;
    @InjectView(R.id.chipSelection) public ImageView chipSelection;

    /**
     * The last chip set by a tap or by initSelectedChip; it stays null until one of them runs.
     */
    public Chip selectedChip;

    public LeftPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both layouts must contain btn_menu, chips_picker and chipSelection, because the
        // injection on the next line throws if any one is missing.
        inflate(context, Configuration.newTheme() ? R.layout.view_left_panel_grey : R.layout.view_left_panel, this);
        ButterKnife.inject(this);

        // The preview starts empty and only shows a chip after a tap or after initSelectedChip.
        chipSelection.setImageDrawable(null);
        chipsPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picker is cleared before the tapped chip's background is turned on, so the
                // clearing cannot undo the new highlight.
                chipsPicker.clearChipSelection();
                // The cast expects every item view the picker passes here to be a Chip.
                selectedChip = (Chip) view;
                chipSelection.setImageDrawable(selectedChip.getDrawable());
                selectedChip.showBackground(true);
                SoundManager.play(R.raw.sfx_chip_selected);
            }
        });
    }

    public void initSelectedChip(Double val) {
        // This builds a new Chip from the value rather than taking one of the picker's items, so
        // nothing in the picker is highlighted.
        selectedChip = new Chip(getContext(), val);
        chipSelection.setImageDrawable(selectedChip.getDrawable());
    }

}
