/*
 * Routes one tap at screen position (px, py) to a single action by testing screen regions in a
 * fixed order: sound toggle, music toggle, the update list, the top third while the player is at
 * position 0, restart after a stop, and otherwise a jump or an unlock. The two toggles are saved
 * to DownJumper.p. Each region test mirrors a layout drawn by InfoRenderer.renderButtons,
 * BackgroundRenderer.renderBackground or BuyRenderer.renderBuyPromt, so moving a drawn element
 * means changing its test here.
 */
package renbedor.de.downjumper.click;

import renbedor.de.downjumper.DownJumper;
import renbedor.de.downjumper.Draw;
import renbedor.de.downjumper.PlayerLock;
import renbedor.de.downjumper.Sound;
import renbedor.de.downjumper.Updates;
import renbedor.de.downjumper.calculator.Simulator;
import renbedor.de.downjumper.renderer.BackgroundRenderer;
import renbedor.de.downjumper.renderer.InfoRenderer;
import renbedor.de.downjumper.renderer.PlayerRenderer;
import renbedor.de.downjumper.renderer.Renderer;

public class ClickEvent {
    public static void onClick(float px, float py) {
        // Sound region spans x from 13w/16 to w and y up to w/8; with w=1600 that is 1300<px<1600
        // and py<200.
        if(Draw.w-Draw.w/8-Draw.w/16<px && 0<py && Draw.w>px && Draw.w/8>py) {
            InfoRenderer.sound = !InfoRenderer.sound;
            DownJumper.p.edit().putBoolean("sound", InfoRenderer.sound).apply();
        }else if(Draw.w-Draw.w/4-Draw.w/16<px && 0<py && Draw.w>px && Draw.w/8>py) {
            InfoRenderer.music = !InfoRenderer.music;
            DownJumper.p.edit().putBoolean("music", InfoRenderer.music).apply();
            if(InfoRenderer.music) {
                Sound.startMusik();
            }else{
                Sound.stopMusik();
            }
        }else if(BackgroundRenderer.showUpdates){//Kaufen
            // Rows 1 to 7 are centred at (h/10)*(i+1), the same rows BackgroundRenderer draws,
            // with a band of ±toScreenSize(100); with h=2000 row 1 is at 400 and row 7 at 1600.
            for(int i = 1; i<8; i++) {
                int y = (Draw.h/10)*(i+1);
                if(py > y-Renderer.toScreenSize(100) && py < y+ Renderer.toScreenSize(100)){
                    Updates.buyUpdate(i);
                }
            }
            // The close button sits at 9h/10 (1800 with h=2000) and hides the list.
            int y = (Draw.h/10)*9;
            if(py > y-Renderer.toScreenSize(100) && py < y+ Renderer.toScreenSize(100)){
                BackgroundRenderer.showUpdates = false;
                Sound.playSound(2);
            }
        }else if(py < (Draw.h/3) && Simulator.player.pos == 0) {
            //Load next or prev player
            if(py < Draw.h/6) {
                BackgroundRenderer.showUpdates = true;
                Updates.resetCheat();
            }else {
                BackgroundRenderer.newXoffset();
                if (px < (Draw.w / 2))
                    PlayerRenderer.loadPlayer(-1);
                else
                    PlayerRenderer.loadPlayer(+1);
                Updates.resetCheat();
            }
            Sound.playSound(2);
        }else if(Simulator.stop){
            Simulator.restart();
            Sound.playSound(0);
        }else if(Simulator.autoCount>0 || Simulator.flyCount>0){
            //kein Sprung möglich
        }else{
            if(Simulator.player.pos == 1)
                Updates.updatePlayer();
            // An unlocked player advances one position and aim counts down, never below zero; a
            // locked player is unlocked only by a tap in the band at 4h/10 where BuyRenderer draws
            // the buy button.
            if(!PlayerLock.isPlayerLocked(PlayerRenderer.player)){
                //jump
                Simulator.player.pos++;
                Sound.playJumpSound();
                if(Simulator.player.aim > 0) {
                    Simulator.player.aim--;
                }
            }else{
                //kaufen
                int y = (Draw.h/10)*4;
                if(py > y-Renderer.toScreenSize(100) && py < y+ Renderer.toScreenSize(100)){
                    PlayerLock.unlockPlayer(PlayerRenderer.player);
                }
            }
        }
    }
}
