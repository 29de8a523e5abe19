/*
 * An ImageView that shows one playing card from a two-character code, where the first character is
 * the suit and the second the rank, and 't' stands for "10". The code is lowercased once at
 * construction. open builds the drawable name full_card_<rank><suit> and resolves it by name; for
 * example, "HT" becomes full_card_10h. coverup switches to full_card_cover, and in the layout
 * editor a fixed card image is shown instead.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.widget.ImageView;

import gameplay.casinomobile.R;

public class FullCardView extends ImageView {
	private String mRank;
	private String mSuit;
	private String mCode;
	private Context mContext;
	
    public FullCardView(Context context, String code) {
        super(context);
        initialize(context, code);
    }
    
    private void initialize(Context context, String code) {
    	if (isInEditMode()) {
    		setImageResource(R.drawable.full_card_kd);
    	}
    	else {
    		mContext = context;
            // A null code throws here, and a code shorter than two characters throws in open.
            mCode = code.toLowerCase();
            open();
    	}
    }
    
    public String getCode() {
    	return mCode;
    } 
    
    public String getRank() {  
        return mRank;  
    }  
 
    public String getSuit() {  
        return mSuit;  
    }  
    
    public void open() {  
        mSuit = String.valueOf(mCode.charAt(0));  
        mRank = String.valueOf(mCode.charAt(1)); 
        if (mRank.equals("t")) {
        	mRank = "10";
        }
        
        String res = String.format("full_card_%s%s", 
        		mRank,
                mSuit
        ); 
        // The drawable is found by name at run time, so every rank and suit pair needs a matching
        // full_card drawable.
        int resId = mContext.getResources().getIdentifier(res, "drawable", mContext.getPackageName());
        setImageResource(resId);
    }  
    
    public void coverup() {
        String res = "full_card_cover"; 
        int resId = mContext.getResources().getIdentifier(res, "drawable", mContext.getPackageName());
        setImageResource(resId);
    }
}
