/*
 * EnemyBike is a scene2d actor for an opposing bike that falls down the screen with a two-frame
 * animation picked at random from the fly_bike atlas. act() counts roughly one tick per unpaused
 * second and chooses a speed from that count and from whether the screen is touched. It then moves
 * a private position vector and rebuilds the collision rectangle from it. draw() renders at that
 * vector, not at the actor's own x and y.
 */
package com.brametra.bike.run.fbr.Object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brametra.bike.run.fbr.GameAsset.Assetmange;
import com.brametra.bike.run.fbr.GameManager.Gamemange;
import com.brametra.bike.run.fbr.GameManager.Stategame;

import java.util.Random;

public class EnemyBike extends Actor {

    /**
     * Static, so every new EnemyBike overwrites the value that all instances share.
     */
    private static int type;
    /**
     * Stays at zero size until the first unpaused act(), because only updateFbike sets it.
     */
    private Rectangle bounds = new Rectangle();
    private Vector2 position ;


    /**
     * Drawn size in units. setWidth and setHeight copy it into the actor, and getHeight() then
     * scales the movement step.
     */
    private int width = 150;
    private int hight = 150;
    private float stateTime;

    private float timer;
    private float speed;

    /**
     * The collision box is 90×90 at the position, smaller than the 150×150 sprite, which is also
     * drawn 10 units to the left of it.
     */
    private int rwidth = 90;
    private int rhight = 90;
    private int time;
    private final Random rndvalue = new Random();
    TextureAtlas textureAtlas;
    private Animation<TextureRegion> animation;
    float x;

    /**
     * Each array lists the two atlas regions that one bike's animation cycles through.
     */
    public static final String[] bike1 = { "bike1", "bike11" };
    public static final String[] bike2 = { "bike2", "bike22" };
    public static final String[] bike3 = { "bike3", "bike33" };
    public static final String[] bike4 = { "bike4", "bike44" };

    public static final String[] bike5 = { "bike5", "bike55" };
    public static final String[] bike6 = { "bike6", "bike66" };
    public static final String[] bike7 = { "bike7", "bike77" };
    public static final String[] bike8 = { "bike8", "bike88" };

    /**
     * Only y is passed to the actor. x lives solely in position, which is what both drawing and
     * collision use.
     */
    public EnemyBike(float x, float y) {
        setWidth(width);
        setHeight(hight);
        setY(y);


        position = new Vector2(x, y);
        textureAtlas = Assetmange.fly_bike;
        // nextInt(7) yields 0..6, which selects one of the branches below.
        type = rndvalue.nextInt(7);

        // Build the animation from the frames of the chosen bike
        if (type==0)
        {
            // Each branch builds the same 0.1 s-per-frame animation from a different name pair.
            // findRegion returns null for a missing name.
            final TextureRegion[] walkFrames = new TextureRegion[bike1.length];
            for (int i = 0; i < bike1.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike1[i]);
               animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }
        else if (type==1)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike2.length];
            for (int i = 0; i < bike2.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike2[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }
        else if (type==2)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike3.length];
            for (int i = 0; i < bike3.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike3[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }
        else if (type==3)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike4.length];
            for (int i = 0; i < bike4.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike4[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }

        if (type==4)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike5.length];
            for (int i = 0; i < bike5.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike5[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }
        else if (type==5)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike6.length];
            for (int i = 0; i < bike6.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike6[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }
        else if (type==6)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike7.length];
            for (int i = 0; i < bike7.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike7[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }
        else if (type==7)
        {
            final TextureRegion[] walkFrames = new TextureRegion[bike8.length];
            for (int i = 0; i < bike8.length; i++) {
                walkFrames[i] =  textureAtlas.findRegion(bike8[i]);
                animation = new Animation<TextureRegion>(.1f, walkFrames);
            }
        }



        // Starts the animation at its first frame.
        stateTime = 0f;



    }

    private int NUM=9;

    /**
     * Does nothing while paused, so the animation time, the tick counter and the position all
     * stop.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (Gamemange.getInstance().getGameState()!= Stategame.PAUSE) {

            stateTime +=delta;

           // The timer starts at 0, so the first tick comes after 0.5 s. Resetting to -1 means
           // each later tick needs 1 s, so time roughly counts seconds of play.
           timer += delta * 2f;
            if (timer >=1f) {
                time++;
                timer =  -1f;
            }
            // Three speed tiers: up to tick 60, touch gives 6 and release gives 2; ticks 61..120
            // give 8 or 4; after that they give 10 or 5.
            if (time <= 60) {
                if (Gdx.input.isTouched())
                    speed = 6.0f;
                else
                    speed = 2.0f;
            } else if (time >= 60 && time <= 120) {
                if (Gdx.input.isTouched())
                    speed = 8.0f;
                else
                   speed = 4.0f;
            } else {
                if (Gdx.input.isTouched())
                    speed = 10.0f;
                else
                    speed= 5.0f;
            }

            // The negative step moves the bike down. At speed 2 with delta 0.016 it moves 150 × 2
            // × 0.016 = 4.8 units per frame, or 300 units per second.
            updateFbike(-(delta * speed));

            }

    }
 /**
  * Scales the step by the actor height and then realigns the collision rectangle with the new
  * position.
  */
 private void updateFbike(float v) {
        position.add(0, getHeight() * v);
  bounds.set(position.x, position.y, rwidth, rhight);
    }





    /**
     * Returns the same Rectangle object each time, which later moves update in place.
     */
    public Rectangle getBounds() {
        return bounds;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Passing true loops the two frames; the sprite is stretched to the actor's 150×150 size.
        batch.draw(animation.getKeyFrame(stateTime,true), position.x-10, position.y,getWidth(),getHeight());

    }
}
