/*
 * Runs a drag-to-apply makeup screen: a face picture is composed into an off-screen buffer, and
 * the user paints overlay images onto it by dragging icons across it. Six category buttons each
 * toggle a row of icons, and at most one row is shown after any toggle. Pressing an icon records
 * it and picks its overlay image, dragging moves the icon and copies the matching strip of that
 * overlay into the buffer, and releasing sends the icon back to where it started. paint() draws
 * the buffer and then the inherited items. initResources() must run before reset(), because
 * reset() draws into the buffer and uses the random source and eye item that initResources()
 * creates.
 */
package com.am.view;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.game.gsound.R;
import com.am.main.gsound.ActivityCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Wedding extends ALM implements ActivityInterface {

    /**
     * Vertical adjustment added to the activity height when placing each icon row: 75 or 5 when
     * isS40() is true, 40 or 0 otherwise, with the smaller value used when a banner is shown.
     */
    private int sizeH = 0;

    /**
     * Public, unlike the other buttons; its release only forwards a pause event to the listener.
     */
    public NewButton buttonPause;
    private NewButton buttonRumyana;//Rumuana
    private NewButton buttonBrovi;//Brovi
    private NewButton buttonHair;//Hair
    private NewButton buttonEye;
    private NewButton buttonLips;
    private NewButton buttonShadow;

    /**
     * Draggable icons: pressing one selects an overlay image, and dragging it paints that image
     * into the buffer. Each row is shown or hidden as a group by its setter.
     */
    private NewButton rumyana1;
    private NewButton rumyana2;
    private NewButton rumyana3;

    private NewButton brovi1;
    private NewButton brovi2;
    private NewButton brovi3;
    private NewButton brovi4;
    private NewButton brovi5;

    private NewButton hair1;
    private NewButton hair2;
    private NewButton hair3;
    private NewButton hair4;
    private NewButton hair5;

    /**
     * Eye icons are never dragged. Releasing one swaps the image of the separate eye item.
     */
    private NewButton eye1;
    private NewButton eye2;
    private NewButton eye3;
    private NewButton eye4;
    private NewButton eye5;

    private NewButton lips1;
    private NewButton lips2;
    private NewButton lips3;
    private NewButton lips4;
    private NewButton lips5;

    private NewButton shadow1;
    private NewButton shadow2;
    private NewButton shadow3;
    private NewButton shadow4;
    private NewButton shadow5;


    //-------Booleans
    private boolean Rumyana;
    private boolean Brovi;
    private boolean Hair;
    private boolean Eye;
    private boolean Lips;
    private boolean Shadow;


    private boolean isRumyana() {
        return Rumyana;
    }

    /**
     * Every setter below follows the same pattern: it stores the flag and sets the visibility of
     * every icon in that row to match. The icon fields must already exist, so these setters are
     * only usable after initResources().
     */
    private void setRumyana(boolean Rumyana) {
        this.Rumyana = Rumyana;
        this.rumyana1.setVisible(Rumyana);
        this.rumyana2.setVisible(Rumyana);
        this.rumyana3.setVisible(Rumyana);
    }

    private boolean isBrovi() {
        return Brovi;
    }

    private void setBrovi(boolean Brovi) {
        this.Brovi = Brovi;
        this.brovi1.setVisible(Brovi);
        this.brovi2.setVisible(Brovi);
        this.brovi3.setVisible(Brovi);
        this.brovi4.setVisible(Brovi);
        this.brovi5.setVisible(Brovi);
    }

    private boolean isHair() {
        return Hair;
    }

    private void setHair(boolean Hair) {
        this.Hair = Hair;
        this.hair1.setVisible(Hair);
        this.hair2.setVisible(Hair);
        this.hair3.setVisible(Hair);
        this.hair4.setVisible(Hair);
        this.hair5.setVisible(Hair);
    }

    private boolean isEye() {
        return Eye;
    }

    private void setEye(boolean Eye) {
        this.Eye = Eye;
        this.eye1.setVisible(Eye);
        this.eye2.setVisible(Eye);
        this.eye3.setVisible(Eye);
        this.eye4.setVisible(Eye);
        this.eye5.setVisible(Eye);
    }

    private boolean isLips() {
        return Lips;
    }

    private void setLips(boolean Lips) {
        this.Lips = Lips;
        this.lips1.setVisible(Lips);
        this.lips2.setVisible(Lips);
        this.lips3.setVisible(Lips);
        this.lips4.setVisible(Lips);
        this.lips5.setVisible(Lips);
    }

    private boolean isShadow() {
        return Shadow;
    }

    private void setShadow(boolean Shadow) {
        this.Shadow = Shadow;
        this.shadow1.setVisible(Shadow);
        this.shadow2.setVisible(Shadow);
        this.shadow3.setVisible(Shadow);
        this.shadow4.setVisible(Shadow);
        this.shadow5.setVisible(Shadow);

    }

    private ActivityListener activityListener;

    /**
     * Only stores the listener and computes sizeH. Buttons, images and the buffer are created
     * later in initResources().
     */
    public Wedding(int width, int height, ActivityListener activityListener, boolean ShowBanner) {
        super(width, height);
        this.activityListener = activityListener;
        // Example: on isS40() with a banner, sizeH = 75 - 70 = 5; otherwise with a banner, 40 - 40
        // = 0.
        if (SystemProperties.isS40()) {
            sizeH = 75;
            if (ShowBanner) {
                sizeH = sizeH - 70;
            }
        } else {
            sizeH = 40;
            if (ShowBanner) {
                sizeH = sizeH - 40;
            }
        }
        // Prints the "supports.recording" system property to the console and does nothing else
        // with it.
        System.out.println(System.getProperty("supports.recording"));
    }

    @Override
    public void initResources() {
        // The category buttons are created first, then each icon row. Every init method calls
        // initGrid and then fills that grid, so the rows are laid out one after another in this
        // order.
        this.initButtons();
        this.initBrovi();
        this.initRumuana();
        this.initHair();
        this.initEye();
        this.initLips();
        this.initShadow();
        // Off-screen picture that reset() composes and that drags paint into. It is 40 pixels
        // taller than the activity.
        this.imgbuf = Image.createImage(this.getActivityWidth(), this.getActivityHeight() + 40);
        this.gbuf = imgbuf.getGraphics();
        this.random = new Random();
        // The eye is a separate item shown above the buffer, so eye changes replace its image
        // instead of painting into the buffer. It starts with eye image 1, offset upward by 27
        // pixels when isS40() is false.
        if (SystemProperties.isS40()) {
            this.eye = new Item(getEyeiImg(1), 0, 0);
        } else {
            this.eye = new Item(getEyeiImg(1), 0, -27);
        }
        this.append(eye);
    }

    public void refreshResources() {

    }

    @Override
    public void buttonIsDragged(int id, int x, int y) {

    }

    /**
     * Handles presses on the draggable icons. Each one records the icon as the drag target via
     * setButton and selects the overlay image at the same index. Eye icons, category buttons and
     * any other id do nothing here.
     */
    public void buttonIsPressed(int id) {
        // This test stands apart from the else-if chain below. Rumyana1's id matches none of the
        // later tests, so only this block runs for it, with any exception printed rather than
        // thrown.
        if (id == rumyana1.getID()) {
            System.out.println("Rumyana111");
            try {
                setButton(rumyana1);
                System.out.println("LOL3");
                setCurrentImage(getRumyanaImg(1));
            } catch (Exception e) {
                e.printStackTrace();

            }
            System.out.println("Rumyana____!!!");
        }
        if (id == rumyana2.getID()) {
            this.setButton(rumyana2);
            this.setCurrentImage(getRumyanaImg(2));

        } else if (id == rumyana3.getID()) {
            this.setButton(rumyana3);
            this.setCurrentImage(getRumyanaImg(3));
        } else if (id == hair1.getID()) {
            this.setButton(hair1);
            this.setCurrentImage(getHairiImg(1));
        } else if (id == hair2.getID()) {
            this.setButton(hair2);
            this.setCurrentImage(getHairiImg(2));
        } else if (id == hair3.getID()) {
            this.setButton(hair3);
            this.setCurrentImage(getHairiImg(3));
        } else if (id == hair4.getID()) {
            this.setButton(hair4);
            this.setCurrentImage(getHairiImg(4));
        } else if (id == hair5.getID()) {
            this.setButton(hair5);
            this.setCurrentImage(getHairiImg(5));
        } else if (id == shadow1.getID()) {
            this.setButton(shadow1);
            this.setCurrentImage(getShadowImg(1));
        } else if (id == shadow2.getID()) {
            this.setButton(shadow2);
            this.setCurrentImage(getShadowImg(2));
        } else if (id == shadow3.getID()) {
            this.setButton(shadow3);
            this.setCurrentImage(getShadowImg(3));
        } else if (id == shadow4.getID()) {
            this.setButton(shadow4);
            this.setCurrentImage(getShadowImg(4));
        } else if (id == shadow5.getID()) {
            this.setButton(shadow5);
            this.setCurrentImage(getShadowImg(5));
        } else if (id == lips1.getID()) {
            this.setButton(lips1);
            this.setCurrentImage(getLipsiImg(1));
        } else if (id == lips2.getID()) {
            this.setButton(lips2);
            this.setCurrentImage(getLipsiImg(2));
        } else if (id == lips3.getID()) {
            this.setButton(lips3);
            this.setCurrentImage(getLipsiImg(3));
        } else if (id == lips4.getID()) {
            this.setButton(lips4);
            this.setCurrentImage(getLipsiImg(4));
        } else if (id == lips5.getID()) {
            this.setButton(lips5);
            this.setCurrentImage(getLipsiImg(5));
        } else if (id == brovi1.getID()) {
            this.setButton(brovi1);
            this.setCurrentImage(getBroviImg(1));
        } else if (id == brovi2.getID()) {
            this.setButton(brovi2);
            this.setCurrentImage(getBroviImg(2));
        } else if (id == brovi3.getID()) {
            this.setButton(brovi3);
            this.setCurrentImage(getBroviImg(3));
        } else if (id == brovi4.getID()) {
            this.setButton(brovi4);
            this.setCurrentImage(getBroviImg(4));
        } else if (id == brovi5.getID()) {
            this.setButton(brovi5);
            this.setCurrentImage(getBroviImg(5));
        }
    }

    /**
     * Icon being dragged, or null when none. pointerDragged paints only while this is non-null.
     */
    private NewButton currenButton;

    /**
     * Category buttons toggle their row. Showing a row first hides all rows through
     * resetButtons(), so at most one row is visible afterwards. The draggable icons are not listed
     * in this chain, so releasing one reaches the final else and is sent back to its start
     * position.
     */
    public void buttonIsReleased(int id) {
        if (id == buttonRumyana.getID()) {
            if (this.Rumyana) {
                setRumyana(false);
                System.out.println("change to false");
            } else {
                // Hide every row before showing the chosen one, so icons from two categories never
                // overlap in the shared grid area.
                this.resetButtons();
                setRumyana(true);
                System.out.println("change to true");
            }
        } else if (id == buttonBrovi.getID()) {
            if (this.Brovi) {
                setBrovi(false);
                System.out.println("change to false");
            } else {
                this.resetButtons();
                setBrovi(true);
                System.out.println("change to true");
            }

        } else if (id == buttonEye.getID()) {
            if (this.isEye()) {
                this.setEye(false);
                System.out.println("change to false");
            } else {
                this.resetButtons();
                this.setEye(true);
                System.out.println("change to true");
            }
        } else if (id == buttonHair.getID()) {
            if (this.Hair) {
                this.setHair(false);
                System.out.println("change to false");
            } else {
                this.resetButtons();
                this.setHair(true);
                System.out.println("change to true");
            }
        } else if (id == buttonLips.getID()) {
            if (this.Lips) {
                this.setLips(false);
                System.out.println("change to false");
            } else {
                this.resetButtons();
                this.setLips(true);
                System.out.println("change to true");
            }
        } else if (id == this.buttonShadow.getID()) {
            if (this.Shadow) {
                this.setShadow(false);
                System.out.println("change to false");
            } else {
                this.resetButtons();
                this.setShadow(true);
                System.out.println("change to true");
            }
        } else if (id == buttonPause.getID()) {
            // Pause only forwards EVENT_PAUSE_GAME to the listener.
            activityListener.handleEvent(ActivityCanvas.EVENT_PAUSE_GAME);
        } else if (id == eye1.getID()) {
            // Eye icons act on release and replace the eye item's image directly. Nothing is
            // painted into the buffer.
            eye.setNewImage(getEyeiImg(1));
        } else if (id == eye2.getID()) {
            eye.setNewImage(getEyeiImg(2));
        } else if (id == eye3.getID()) {
            eye.setNewImage(getEyeiImg(3));
        } else if (id == eye4.getID()) {
            eye.setNewImage(getEyeiImg(4));
        }else if (id == eye5.getID()) {
            eye.setNewImage(getEyeiImg(5));
        }else {
            // Any other id, including every draggable icon, ends the drag. If no drag is in
            // progress this does nothing.
            this.resetCurrentButton();
        }
    }

    public void returnState(int stateSystem, int idTransition) {
    }

    /**
     * Creates the category and pause buttons from unscaled images and inserts each at index 0 with
     * shrink and right layout. Because every insert goes to index 0, the last one inserted comes
     * first in the list.
     */
    private void initButtons() {
        buttonPause = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.PAUSE_BUTTON));
        buttonRumyana = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.rumyana_button));
        buttonBrovi = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.brovi_button));
        buttonHair = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.hair_button));
        buttonEye = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.eye_button));
        buttonLips = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.lips_button));
        buttonShadow = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.shadow_button));
        insert(buttonPause, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
        insert(buttonRumyana, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
        insert(buttonBrovi, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
        insert(buttonHair, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
        insert(buttonEye, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
        insert(buttonLips, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
        insert(buttonShadow, 0, javax.microedition.lcdui.Item.LAYOUT_SHRINK | javax.microedition.lcdui.Item.LAYOUT_RIGHT);
    }

    /**
     * Builds the three-icon row. Icons are loaded at the Resources scaling size, and their grid
     * sits just above the bottom of the activity.
     */
    private void initRumuana() {
        this.rumyana1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.rumyana_icon_1, Resources.scalingWidth, Resources.scalingHeight));
        this.rumyana2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.rumyana_icon_2, Resources.scalingWidth, Resources.scalingHeight));
        this.rumyana3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.rumyana_icon_3, Resources.scalingWidth, Resources.scalingHeight));
        // Grid y is activityHeight + sizeH - icon height. For example, height 320, sizeH 40 and a
        // 50-pixel icon give 310, so the row overhangs by the sizeH adjustment.
        this.initGrid(3, 1, activityHeight + sizeH - rumyana1.getHeight(), 0, 0, 0);
        this.insertToGrid(rumyana1, 0, 0, 0);
        this.insertToGrid(rumyana2, 1, 0, 0);
        this.insertToGrid(rumyana3, 2, 0, 0);
    }

    /**
     * Same layout as the other rows but with five columns. All rows use this y rule, so the rows
     * share one band of screen and are told apart only by visibility.
     */
    private void initBrovi() {
        this.brovi1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.brovi_icon_1, Resources.scalingWidth, Resources.scalingHeight));
        this.brovi2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.brovi_icon_2, Resources.scalingWidth, Resources.scalingHeight));
        this.brovi3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.brovi_icon_3, Resources.scalingWidth, Resources.scalingHeight));
        this.brovi4 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.brovi_icon_4, Resources.scalingWidth, Resources.scalingHeight));
        this.brovi5 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.brovi_icon_5, Resources.scalingWidth, Resources.scalingHeight));
        this.initGrid(5, 1, activityHeight + sizeH - brovi1.getHeight(), 0, 0, 0);
        this.insertToGrid(brovi1, 0, 0, 0);
        this.insertToGrid(brovi2, 1, 0, 0);
        this.insertToGrid(brovi3, 2, 0, 0);
        this.insertToGrid(brovi4, 3, 0, 0);
        this.insertToGrid(brovi5, 4, 0, 0);
    }

    private void initHair() {
        this.hair1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.hair_icon_1, Resources.scalingWidth, Resources.scalingHeight));
        this.hair2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.hair_icon_2, Resources.scalingWidth, Resources.scalingHeight));
        this.hair3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.hair_icon_3, Resources.scalingWidth, Resources.scalingHeight));
        this.hair4 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.hair_icon_4, Resources.scalingWidth, Resources.scalingHeight));
        this.hair5 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.hair_icon_5, Resources.scalingWidth, Resources.scalingHeight));
        this.initGrid(5, 1, activityHeight + sizeH - hair1.getHeight(), 0, 0, 0);
        this.insertToGrid(hair1, 0, 0, 0);
        this.insertToGrid(hair2, 1, 0, 0);
        this.insertToGrid(hair3, 2, 0, 0);
        this.insertToGrid(hair4, 3, 0, 0);
        this.insertToGrid(hair5, 4, 0, 0);
    }

    /**
     * Eye icons are placed like the others but are handled only on release.
     */
    private void initEye() {
        this.eye1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.eye_icon_1, Resources.scalingWidth, Resources.scalingHeight));
        this.eye2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.eye_icon_2, Resources.scalingWidth, Resources.scalingHeight));
        this.eye3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.eye_icon_3, Resources.scalingWidth, Resources.scalingHeight));
        this.eye4 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.eye_icon_4, Resources.scalingWidth, Resources.scalingHeight));
        this.eye5 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.eye_icon_5, Resources.scalingWidth, Resources.scalingHeight));
        this.initGrid(5, 1, activityHeight + sizeH - eye1.getHeight(), 0, 0, 0);
        this.insertToGrid(eye1, 0, 0, 0);
        this.insertToGrid(eye2, 1, 0, 0);
        this.insertToGrid(eye3, 2, 0, 0);
        this.insertToGrid(eye4, 3, 0, 0);
        this.insertToGrid(eye5, 4, 0, 0);
    }

    private void initLips() {
        this.lips1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.lips_icon_1, Resources.scalingWidth, Resources.scalingHeight));
        this.lips2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.lips_icon_2, Resources.scalingWidth, Resources.scalingHeight));
        this.lips3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.lips_icon_3, Resources.scalingWidth, Resources.scalingHeight));
        this.lips4 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.lips_icon_4, Resources.scalingWidth, Resources.scalingHeight));
        this.lips5 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.lips_icon_5, Resources.scalingWidth, Resources.scalingHeight));
        this.initGrid(5, 1, activityHeight + sizeH - lips1.getHeight(), 0, 0, 0);
        this.insertToGrid(lips1, 0, 0, 0);
        this.insertToGrid(lips2, 1, 0, 0);
        this.insertToGrid(lips3, 2, 0, 0);
        this.insertToGrid(lips4, 3, 0, 0);
        this.insertToGrid(lips5, 4, 0, 0);
    }

    private void initShadow() {
        this.shadow1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.shadow_icon_1, Resources.scalingWidth, Resources.scalingHeight));
        this.shadow2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.shadow_icon_2, Resources.scalingWidth, Resources.scalingHeight));
        this.shadow3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.shadow_icon_3, Resources.scalingWidth, Resources.scalingHeight));
        this.shadow4 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.shadow_icon_4, Resources.scalingWidth, Resources.scalingHeight));
        this.shadow5 = NewButton.createButtonWithImage(this, ImageHelper.loadImage(R.shadow_icon_5, Resources.scalingWidth, Resources.scalingHeight));
        this.initGrid(5, 1, activityHeight + sizeH - shadow1.getHeight(), 0, 0, 0);
        this.insertToGrid(shadow1, 0, 0, 0);
        this.insertToGrid(shadow2, 1, 0, 0);
        this.insertToGrid(shadow3, 2, 0, 0);
        this.insertToGrid(shadow4, 3, 0, 0);
        this.insertToGrid(shadow5, 4, 0, 0);
    }

    /**
     * Hides all six rows and clears their flags. Called before showing a row and from reset().
     */
    private void resetButtons() {
        this.setBrovi(false);
        this.setEye(false);
        this.setHair(false);
        this.setLips(false);
        this.setRumyana(false);
        this.setShadow(false);
    }

    /**
     * Selects which of the three hair image sets getHairiImg uses. It is 0 until reset() sets it
     * to 1–3.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private Graphics gbuf;
    private Image imgbuf;
    private Random random;

    /**
     * Starts a new round. It picks a random hair level, hides all rows, and redraws the buffer as
     * background, person, then random shadow, lips, brovi and hair overlays. Any painting from
     * earlier drags is overwritten. Requires initResources() to have run first.
     */
    public void reset() {
        // nextInt(3) + 1 gives 1, 2 or 3, the only levels getHairiImg maps to images.
        this.setLevel(random.nextInt(3) + 1);
        this.resetButtons();
        try {
            // The background goes first and at the buffer origin in both layouts, so everything
            // after it draws on top.
            gbuf.drawImage(ImageHelper.loadCached(R.BACK_SCREEN), 0, 0, Graphics.TOP | Graphics.LEFT);
            if (SystemProperties.isS40()) {
                gbuf.drawImage(ImageHelper.loadCached(R.person), 0, 0, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getShadowImg(random.nextInt(5) + 1), 0, 0, Graphics.TOP | Graphics.LEFT);
                // nextInt(4) + 1 yields 1–4, so lips 5 is never picked here even though
                // getLipsiImg supports it.
                gbuf.drawImage(getLipsiImg(random.nextInt(4) + 1), 0, 0, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getBroviImg(random.nextInt(5) + 1), 0, 0, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getHairiImg(random.nextInt(5) + 1), 0, 0, Graphics.TOP | Graphics.LEFT);
            } else {
                // When isS40() is false, the face layers are drawn 20 pixels higher. Draw applies
                // the same -20 shift so that painted strips line up with these layers.
                gbuf.drawImage(ImageHelper.loadCached(R.person), 0, -20, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getShadowImg(random.nextInt(5) + 1), 0, -20, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getLipsiImg(random.nextInt(4) + 1), 0, -20, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getBroviImg(random.nextInt(5) + 1), 0, -20, Graphics.TOP | Graphics.LEFT);
                gbuf.drawImage(getHairiImg(random.nextInt(5) + 1), 0, -20, Graphics.TOP | Graphics.LEFT);
            }
            // The eye item gets a random image 1–4. Any exception in the sequence is printed, and
            // the buffer is left partly drawn.
            eye.setNewImage(getEyeiImg(random.nextInt(4) + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps index 1–3 to its overlay image. Any other index prints a message and returns null.
     */
    private Image getRumyanaImg(int position) {
        System.out.println("Rumyana111111111111111111111--" + position);
        switch (position) {
            case 1:
                return ImageHelper.loadImage(R.rumyana_face_1);
            case 2:
                return ImageHelper.loadImage(R.rumyana_face_2);
            case 3:
                return ImageHelper.loadImage(R.rumyana_face_3);
            default: {
                System.out.println("nUUL");
                return null;
            }
        }
    }

    /**
     * Maps index 1–5 to a shadow overlay and returns null otherwise. The brovi, lips and eye
     * getters below follow the same pattern.
     */
    private Image getShadowImg(int position) {
        switch (position) {
            case 1:
                return ImageHelper.loadImage(R.shadow_face_1);
            case 2:
                return ImageHelper.loadImage(R.shadow_face_2);
            case 3:
                return ImageHelper.loadImage(R.shadow_face_3);
            case 4:
                return ImageHelper.loadImage(R.shadow_face_4);
            case 5:
                return ImageHelper.loadImage(R.shadow_face_5);
            default:
                return null;
        }
    }

    private Image getBroviImg(int position) {
        switch (position) {
            case 1:
                return ImageHelper.loadImage(R.brovi_face_1);
            case 2:
                return ImageHelper.loadImage(R.brovi_face_2);
            case 3:
                return ImageHelper.loadImage(R.brovi_face_3);
            case 4:
                return ImageHelper.loadImage(R.brovi_face_4);
            case 5:
                return ImageHelper.loadImage(R.brovi_face_5);
            default:
                return null;
        }
    }

    private Image getLipsiImg(int position) {
        switch (position) {
            case 1:
                return ImageHelper.loadImage(R.lips_face_1);
            case 2:
                return ImageHelper.loadImage(R.lips_face_2);
            case 3:
                return ImageHelper.loadImage(R.lips_face_3);
            case 4:
                return ImageHelper.loadImage(R.lips_face_4);
            case 5:
                return ImageHelper.loadImage(R.lips_face_5);
            default:
                return null;
        }
    }

    /**
     * Two-level lookup: the outer switch uses the current level (1–3), the inner one the index
     * (1–5). For example, level 2 and index 4 load hair_face_2_4. Any other level or index returns
     * null.
     */
    private Image getHairiImg(int position) {
        switch (getLevel()) {
            case 1:
                switch (position) {
                    case 1:
                        return ImageHelper.loadImage(R.hair_face_1_1);
                    case 2:
                        return ImageHelper.loadImage(R.hair_face_1_2);
                    case 3:
                        return ImageHelper.loadImage(R.hair_face_1_3);
                    case 4:
                        return ImageHelper.loadImage(R.hair_face_1_4);
                    case 5:
                        return ImageHelper.loadImage(R.hair_face_1_5);
                    default:
                        return null;
                }
            case 2:
                switch (position) {
                    case 1:
                        return ImageHelper.loadImage(R.hair_face_2_1);
                    case 2:
                        return ImageHelper.loadImage(R.hair_face_2_2);
                    case 3:
                        return ImageHelper.loadImage(R.hair_face_2_3);
                    case 4:
                        return ImageHelper.loadImage(R.hair_face_2_4);
                    case 5:
                        return ImageHelper.loadImage(R.hair_face_2_5);
                    default:
                        return null;
                }
            case 3: {
                switch (position) {
                    case 1:
                        return ImageHelper.loadImage(R.hair_face_3_1);
                    case 2:
                        return ImageHelper.loadImage(R.hair_face_3_2);
                    case 3:
                        return ImageHelper.loadImage(R.hair_face_3_3);
                    case 4:
                        return ImageHelper.loadImage(R.hair_face_3_4);
                    case 5:
                        return ImageHelper.loadImage(R.hair_face_3_5);
                    default:
                        return null;
                }
            }
            default:
                return null;
        }
    }


    /**
     * Used both for the eye item's image and by the eye icon releases. Indexes 1–5 are valid, and
     * others return null.
     */
    private Image getEyeiImg(int position) {
        switch (position) {
            case 1:
                return ImageHelper.loadImage(R.eye_face_1);
            case 2:
                return ImageHelper.loadImage(R.eye_face_2);
            case 3:
                return ImageHelper.loadImage(R.eye_face_3);
            case 4:
                return ImageHelper.loadImage(R.eye_face_4);
            case 5:
                return ImageHelper.loadImage(R.eye_face_5);
            default:
                return null;
        }
    }

    /**
     * Separate item holding the eye image, appended in initResources(), so it is drawn by the
     * inherited paint rather than into the buffer.
     */
    private Item eye;

    /**
     * Draws the composed buffer first, then lets the superclass paint its items over it, so the
     * buttons and eye item stay visible above the face.
     */
    public void paint(Graphics g, int x, int y) {
        g.drawImage(this.imgbuf, 0, 0, Graphics.TOP | Graphics.LEFT);
        super.paint(g, x, y);
    }

    /**
     * Position of the icon when it was pressed. resetCurrentButton moves the icon back here, and
     * Draw receives these values as its source coordinates.
     */
    private int curStartx;
    private int curStarty;

    public int getCurStartx() {
        return curStartx;
    }

    public void setCurStartx(int curStartx) {
        this.curStartx = curStartx;
    }

    public int getCurStarty() {
        return curStarty;
    }

    public void setCurStarty(int curStarty) {
        this.curStarty = curStarty;
    }

    /**
     * Top-left of the dragged icon after the latest drag step, used as the destination of the
     * painted strip.
     */
    private int startx;
    private int starty;

    public int getStartx() {
        return startx;
    }

    public void setStartx(int startx) {
        this.startx = startx;
    }

    public int getStarty() {
        return starty;
    }

    public void setStarty(int starty) {
        this.starty = starty;
    }

    /**
     * Overlay picked by the last icon press, which drag painting copies from. It is cleared to
     * null when the drag ends.
     */
    private Image currentImage;

    public Image getCurrentImage() {
        return currentImage;
    }

    /**
     * Apart from the console prints, this only stores the image. It may be null when a getter gets
     * an out-of-range index.
     */
    public void setCurrentImage(Image currentImage) {
        System.out.println("LOL2");
        this.currentImage = currentImage;
        System.out.println("LOL22");
    }


    public NewButton getCurrenButton() {
        return currenButton;
    }

    public void setCurrenButton(NewButton currenButton) {
        this.currenButton = currenButton;
    }

    /**
     * Saves the icon's start position for the later return, makes it the drag target, and sets its
     * reference pixel to its centre.
     */
    private void setButton(NewButton obj) {
        System.out.println("LOL1");
        this.setCurStartx(obj.getX());
        this.setCurStarty(obj.getY());
        this.setCurrenButton(obj);
        // With the reference pixel at the centre, setRefPixelPosition in pointerDragged puts the
        // icon's centre under the pointer. For example, a 40×40 icon dragged to (120, 60) gets its
        // top-left at (100, 40).
        this.getCurrenButton().defineReferencePixel(this.getCurrenButton().getWidth() / 2, this.getCurrenButton().getHeight() / 2);
        System.out.println("LOL11");
    }

    /**
     * Ends a drag. The icon returns to where it was pressed, and both the target and the overlay
     * are cleared so later drags paint nothing.
     */
    public void resetCurrentButton() {
        if (getCurrenButton() != null) {
            this.getCurrenButton().setPosition(this.getCurStartx(), this.getCurStarty());
            this.setCurrenButton(null);
            this.setCurrentImage(null);

        }
    }

    /**
     * While an icon is held, each drag event moves it under the pointer and paints a strip of the
     * current overlay at its new top-left. The event is then passed to the superclass either way,
     * and its result is returned.
     */
    public boolean pointerDragged(int x, int y) {
        System.out.println(x + "<!!!!!!!>" + y);
        if (this.getCurrenButton() != null) {
            // The icon must be moved before reading getX/getY, because the strip is painted at the
            // icon's updated position.
            this.getCurrenButton().setRefPixelPosition(x, y);
            this.startx = this.getCurrenButton().getX();
            this.starty = this.getCurrenButton().getY();
            System.out.println(x + "<>" + y);
            try {
                // The painted strip is as wide as the icon and 10 pixels tall. The same
                // coordinates are passed as both source and destination, so the strip copies the
                // overlay's own pixels for that spot. Draw failures are only printed.
                Draw(gbuf, this.startx, this.starty, this.currentImage, this.getCurrenButton().getWidth(), 10, this.startx, this.starty, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when no icon is held, so the inherited drag handling always sees the event.
        return super.pointerDragged(x, y);
    }

    // Copies the part of the image under the dragged button into the buffer, clipped to the image bounds
    private void Draw(Graphics gbuf, int curStartx, int curStarty, Image im, int width, int height, int startx, int starty, int shift) {
        // In buffer coordinates the overlay occupies x from 0 to its width, and y from shift to
        // shift plus its height. When isS40() is false, shift becomes -20, matching the offset
        // reset() draws the face layers with.
        if (!SystemProperties.isS40()) {
            shift = shift - 20;
        }
        // Skips the strip unless it overlaps the overlay area at all. With shift -20, a 240×340
        // overlay, and a 40×10 strip at (100, 50): 50 > -30, 100 > -40, 50 < 320 and 100 < 240, so
        // it is drawn.
        if (starty > shift - height && startx > -width && starty < shift + im.getHeight() && startx < im.getWidth()) {
            // This case is when the strip lies fully inside the overlay horizontally. Traced
            // example: 240 - 100 = 140 ≥ 40, so the full width is copied.
            if (im.getWidth() - startx >= width && startx >= 0) {
                // The strip is fully inside vertically. For the example, 340 - 20 - 50 = 270 ≥ 10,
                // so the 40×10 region at source (100, 70) goes to (100, 50). Subtracting shift
                // maps buffer row 50 back to overlay row 70.
                if ((im.getHeight()) + shift - starty >= height && starty >= shift) {
                    gbuf.drawRegion(im, curStartx, curStarty - shift, width, height, 0, startx, starty, Graphics.TOP | Graphics.LEFT);
                }
                // Bottom edge: only the rows still inside the overlay are copied, height - starty
                // + shift of them.
                if ((im.getHeight()) + shift - starty < height) {
                    gbuf.drawRegion(im, curStartx, curStarty - shift, width, (im.getHeight()) - starty + shift, 0, startx, starty, Graphics.TOP | Graphics.LEFT);
                }
                // Top edge: source starts at overlay row 0, destination at row shift, and height
                // shrinks by the rows above it. For example, shift -20 and starty -25 copy 10 - 5
                // = 5 rows.
                if (starty < shift) {
                    gbuf.drawRegion(im, curStartx, 0, width, height - (shift - starty), 0, startx, 0 + shift, Graphics.TOP | Graphics.LEFT);
                }
            }
            // Right edge: the copied width is cut to width - startx. For example, startx 220 on a
            // 240-wide overlay copies 20 columns. The three vertical cases repeat inside this
            // block.
            if (im.getWidth() - startx < width) {
                if ((im.getHeight()) + shift - starty >= height && starty >= shift) {
                    gbuf.drawRegion(im, curStartx, curStarty - shift, (im.getWidth()) - startx, height, 0, startx, starty, Graphics.TOP | Graphics.LEFT);
                }
                if ((im.getHeight()) + shift - starty < height) {
                    gbuf.drawRegion(im, curStartx, curStarty - shift, (im.getWidth()) - startx, (im.getHeight()) - starty + shift, 0, startx, starty, Graphics.TOP | Graphics.LEFT);
                }
                if (starty < shift) {
                    gbuf.drawRegion(im, curStartx, 0, (im.getWidth()) - startx, height - (shift - starty), 0, startx, 0 + shift, Graphics.TOP | Graphics.LEFT);
                }
            }
            // Left edge: source and destination both start at column 0, and width shrinks by the
            // overhang. For example, startx -15 with a 40-wide strip copies 25 columns.
            if (startx < 0) {
                if ((im.getHeight()) + shift - starty >= height && starty >= shift) {
                    gbuf.drawRegion(im, 0, curStarty - shift, width + startx, height, 0, 0, starty, Graphics.TOP | Graphics.LEFT);
                }
                if ((im.getHeight()) + shift - starty < height) {
                    gbuf.drawRegion(im, 0, curStarty - shift, width + startx, (im.getHeight()) - starty + shift, 0, 0, starty, Graphics.TOP | Graphics.LEFT);
                }
                if (starty < shift) {
                    gbuf.drawRegion(im, 0, 0, width + startx, height - (shift - starty), 0, 0, 0 + shift, Graphics.TOP | Graphics.LEFT);
                }
            }
        }


    }
}
