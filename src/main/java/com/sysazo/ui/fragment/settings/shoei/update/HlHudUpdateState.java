/*
 * Drives a firmware update over BLE as a chain of states. Each constant sends one command in
 * startState, then reads the device's notification in onCharacteristicNotifyUpdateData and returns
 * the state to move to, or itself to stay. Enum constants are single shared instances, so the
 * target area, data reader, command sender and current block are per-constant fields. The setters
 * must fill them before startState, and nextState and the remove methods null them as the flow
 * moves on. The normal order runs version check, battery check (HUD target only), boot, erase,
 * download request, block transfer and transfer exit, then either completion or F-ROM standby; any
 * error or unexpected reply leads to the ECU reset state.
 */
package com.sysazo.ui.fragment.settings.shoei.update;

import app.ble.BleCommand;
import app.ble.message.ModeMessage;
import app.ble.message.ToggleMessage;

import timber.log.Timber;

import android.util.Pair;

import com.sysazo.local.bike.presentation.setting.shoei.HudTargetArea;
import com.sysazo.local.bike.presentation.setting.shoei.UpdateCommandSender;
import com.sysazo.local.bike.presentation.setting.shoei.update.UpdateDataBlock;
import com.sysazo.local.bike.presentation.setting.shoei.update.UpdateDataReader;
import com.sysazo.local.bike.presentation.setting.shoei.update.UpdateUtil;

/**
 * In every notification, byte 3 classifies the reply (0x62 is OK, 0x7F is an error or a wait), and
 * on OK byte 4 must echo the mode number the state sent, otherwise the flow resets.
 */
public enum HlHudUpdateState {
    PHASE_1_VERSION_CHECK(null) {
        @Override
        public Boolean isNeedUpdateDataSource(HudTargetArea targetType) {
            // Version check reads the version fields of the update file, so it always needs the
            // data source.
            return true;
        }

        @Override
        protected HlHudUpdateState nextState() {
            // Both the sender and the reader are dropped here because the reader was only needed
            // for the file version.
            removeCommandSender();
            removeUpdateDataReader();
            // Only a HUD target goes through the battery check; other targets go straight to boot.
            if (hudTargetArea.isHudTarget()) {
                return PHASE_2_BATTERY_CHECK;
            }
            return PHASE_3_BOOT;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            // The skip flag on the battery state is cleared on every reply so a decision from an
            // earlier run cannot carry over; it is set again below only when no update is needed.
            PHASE_2_BATTERY_CHECK.isDirectGoToFRom = false;
            // The wait reply is tested before the error test because it also has 0x7F in byte 3;
            // on a wait the version request is sent again and the state stays.
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("バージョン情報の取得に失敗。");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                // Byte 4 may be either 0x01 or 0x11; any other value counts as an unknown reply.
                if ((value[4] & 0xFF) != 0x01 && (value[4] & 0xFF) != 0x11) {
                    return unknownCommandReceived();
                }
                // アップデートファイルバージョン(アスキーコードのHexを10進数へ変換)
                int fwMajorUp = UpdateUtil.convertAsciiHexToDecimal(updateDataReader.getMajorVersion());
                int fwMinorUp = UpdateUtil.convertAsciiHexToDecimal(updateDataReader.getMinorVersion());
                int fwBuildUp = UpdateUtil.convertAsciiHexToDecimal(updateDataReader.getBuildVersion());
                int fwRevisionUp = UpdateUtil.convertAsciiHexToDecimal(updateDataReader.getRevisionVersion());
                Timber.tag("SHOEI").d("FWアップデートファイルのバージョンは"
                        + fwMajorUp + "."
                        + fwMinorUp + "."
                        + fwBuildUp + "."
                        + fwRevisionUp);

                // Hudバージョン(アスキーコードのHexを10進数へ変換)
                int hudMajorUp = UpdateUtil.convertAsciiHexToDecimal(value[8] & 0xFF);
                int hudMinorUp = UpdateUtil.convertAsciiHexToDecimal(value[10] & 0xFF);
                int hudBuildUp = UpdateUtil.convertAsciiHexToDecimal(value[12] & 0xFF);
                int hudRevisionUp = UpdateUtil.convertAsciiHexToDecimal(value[15] & 0xFF);
                Timber.tag("SHOEI").d("FWアップデートHudのバージョンは"
                        + hudMajorUp + "."
                        + hudMinorUp + "."
                        + hudBuildUp + "."
                        + hudRevisionUp);

                // The comparison of file version against device version is left entirely to
                // UpdateUtil.judgeIsNeedUpdate.
                boolean isNeedUpdate = UpdateUtil.judgeIsNeedUpdate(fwMajorUp, fwMinorUp, fwBuildUp, fwRevisionUp,
                        hudMajorUp, hudMinorUp, hudBuildUp, hudRevisionUp);
                // アップデート必要判定
                if (!isNeedUpdate) {
                    Timber.tag("SHOEI").d("更新の必要なし。アップデートファイルバージョン" + fwMajorUp + "."
                            + fwMinorUp + "."
                            + fwBuildUp + "."
                            + fwRevisionUp + ",Hudバージョン" + hudMajorUp + "."
                            + hudMinorUp + "."
                            + hudBuildUp + "."
                            + hudRevisionUp);
                    // When no update is needed and the target is the HUD, the flag is set and
                    // control still falls to nextState. That goes to the battery check, which then
                    // jumps to PHASE_8 instead of boot; a non-HUD target ends at once in the
                    // completed state.
                    if (hudTargetArea.isHudTarget()) {
                        PHASE_2_BATTERY_CHECK.isDirectGoToFRom = true;
                    } else {
                        return PHASE_UPDATE_COMPLETED;
                    }
                }

                // Reached when an update is needed, or when no update is needed but the target is
                // the HUD with the skip flag set.
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase1_バージョン比較開始");
            // Sends mode 1 with enabled set to whether the current target is the HUD; later states
            // follow the same pattern with their own mode number.
            ToggleMessage.Holder builder = new ToggleMessage.Holder();
            builder.settings = new ToggleMessage.ToggleFields();
            builder.settings.mode = 1;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            sendUpdateCommand(new ToggleMessage(builder));
        }
    },
    PHASE_2_BATTERY_CHECK(null) {
        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            return PHASE_3_BOOT;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            // Same reply order as every command state: wait means resend, error means reset, then
            // OK with a matching mode byte.
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("HUDバッテリー残量の取得に失敗。");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                if ((value[4] & 0xFF) != 2) {
                    return unknownCommandReceived();
                }
                // Byte 5 is compared to 89: a reply with 88 ends the update via reset, while 89 or
                // more continues.
                if ((value[5] & 0xFF) < 89) {
                    Timber.tag("SHOEI").d("ヘルメット充電残量不足。現在の充電量:%s", value[5] & 0xFF);
                    return PHASE_10_ECU_RESET;
                }
                // Set by the version check when no update is needed, so erase and transfer are
                // skipped and F-ROM standby comes next.
                if (isDirectGoToFRom) {
                    return PHASE_8_F_ROM_STANDBY;
                }
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase2_バッテリ残量チェック開始");
            ToggleMessage.Holder builder = new ToggleMessage.Holder();
            builder.settings = new ToggleMessage.ToggleFields();
            builder.settings.mode = 2;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            sendUpdateCommand(new ToggleMessage(builder));
        }
    },
    PHASE_3_BOOT(null) {
        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            return PHASE_4_FLASH_ERASE;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("ブート起動失敗");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                // Byte 4 may be either 0x03 or 0x13 for the boot reply.
                if ((value[4] & 0xFF) != 0x03 && (value[4] & 0xFF) != 0x13) {
                    return unknownCommandReceived();
                }
                // マイコンタイプがType Aの場合
                if ((value[5] & 0xFF) == 12) {
                    // The switch is made on the sender before nextState drops this state's
                    // reference to it.
                    commandSender.switchHudTargetArea(HudTargetArea.UPDATE_TARGET_MICON_TYPE_A);
                    Timber.tag("SHOEI").d("FWアップデート書き換え対象：マイコンA");
                }
                // マイコンタイプがType Bの場合
                if ((value[5] & 0xFF) == 26) {
                    commandSender.switchHudTargetArea(HudTargetArea.UPDATE_TARGET_MICON_TYPE_B);
                    Timber.tag("SHOEI").d("FWアップデート書き換え対象：マイコンB");
                }
                // マイコンタイプがF-ROMの場合
                if ((value[5] & 0xFF) == 0) {
                    Timber.tag("SHOEI").d("FWアップデート書き換え対象：F-ROM");
                }
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase3_ブート起動開始");
            // Unlike the first two states, boot and the later commands start from
            // ModeMessage.createDefault, so any field not set here keeps the default.
            ModeMessage.Holder builder = ModeMessage.createDefault();
            builder.settings.mode = 3;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            sendUpdateCommand(new ModeMessage(builder));
        }
    },
    PHASE_4_FLASH_ERASE(null) {
        @Override
        public Boolean isNeedUpdateDataSource(HudTargetArea targetType) {
            // The file data is needed only for a non-HUD target, because only then does startState
            // read the write sector from the reader.
            return !targetType.isHudTarget();
        }

        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            return PHASE_5_REQUEST_DATA_DOWNLOAD;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("Flash Erase失敗");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                if ((value[4] & 0xFF) != 4) {
                    return unknownCommandReceived();
                }
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase4_FLASH ERASE開始");
            ModeMessage.Holder builder = ModeMessage.createDefault();
            builder.settings.mode = 4;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            // For a non-HUD target the write sector from the update file is put in the code field;
            // for the HUD the default is left.
            if (!hudTargetArea.isHudTarget()) {
                builder.settings.code = updateDataReader.getFRomWriteSector();
            }
            sendUpdateCommand(new ModeMessage(builder));
        }
    },
    PHASE_5_REQUEST_DATA_DOWNLOAD(null) {
        @Override
        public Boolean isNeedUpdateDataSource(HudTargetArea targetType) {
            return !targetType.isHudTarget();
        }

        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            return PHASE_6_UPDATE_TRANSFER_DATA;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("RequestDataDownload失敗");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                if ((value[4] & 0xFF) != 5) {
                    return unknownCommandReceived();
                }
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase5_RequestDataDownload開始");
            ModeMessage.Holder builder = ModeMessage.createDefault();
            builder.settings.mode = 5;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            if (!hudTargetArea.isHudTarget()) {
                builder.settings.code = updateDataReader.getFRomWriteSector();
            }
            sendUpdateCommand(new ModeMessage(builder));
        }
    },
    PHASE_6_UPDATE_TRANSFER_DATA(null) {
        @Override
        public Boolean isNeedUpdateDataOnlyHeader() {
            return false;
        }

        @Override
        public Boolean isNeedUpdateDataSource(HudTargetArea targetType) {
            return true;
        }

        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            removeUpdateDataReader();
            return PHASE_7_TRANSFER_EXIT;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            if (isWaitingForProcessCommand(value)) {
                // Unlike the other states nothing is resent on a wait, because packets are driven
                // by the write-complete callbacks; the state just stays.
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("TransferData失敗");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                if ((value[4] & 0xFF) != 6) {
                    return unknownCommandReceived();
                }
                Timber.tag("SHOEI").d("FWアップデートphase6_OK受信");

                // 送信すべきデータがあるかどうかの確認
                if (dataBlock.isLastBlock()) {
                    Timber.tag("SHOEI").d("FWアップデートphase6_最終ブロック送信済みのため次のstateへ");
                    return nextState();
                }
                // 次のブロックを取り出し、その最初のパケットを送信
                dataBlock = updateDataReader.popDataBlock();
                Pair<Integer, byte[]> firstDataPacket = dataBlock.getFirstDataPacket();
                sendUpdateData(firstDataPacket.second,
                        firstDataPacket.first,
                        dataBlock.getBlockSequenceCounter(),
                        dataBlock.getBlockBytesLength());

                return this;
            }
            return unknownCommandReceived();
        }

        @Override
        public void onCharacteristicWriteUpdateData() {
            // Once every packet of the block is written, sending stops until the OK notification
            // arrives; that reply pops the next block or ends the transfer.
            if (dataBlock.isReachLastIndex()) {
                Timber.tag("SHOEI").d("FWアップデートブロック内最後のデータまで送信済み状態のため待機");
                return;
            }
            // Each write completion sends the next packet of the same block, so packets go out one
            // after another, each waiting for the previous write.
            Pair<Integer, byte[]> dataPacket = dataBlock.getDataPacket();
            sendUpdateData(dataPacket.second,
                    dataPacket.first,
                    dataBlock.getBlockSequenceCounter(),
                    dataBlock.getBlockBytesLength());

        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase6_TransferData開始");
            // The first block is popped here, so updateDataReader must be set with full data
            // before startState.
            dataBlock = updateDataReader.popDataBlock();
            // アップデートデータ送信開始
            Pair<Integer, byte[]> firstDataPacket = dataBlock.getFirstDataPacket();
            sendUpdateData(firstDataPacket.second,
                    firstDataPacket.first,
                    dataBlock.getBlockSequenceCounter(),
                    dataBlock.getBlockBytesLength());
        }

        // Logs the block number, packet number and data as hex, then hands the packet to the
        // sender with its packet number, block counter and block length.
        private void sendUpdateData(final byte[] data,
                                    final int packetNumber,
                                    final int blockSequence,
                                    final int dataLength) {
            Timber.tag("SHOEI").d("FWアップデートsendData ブロック" + blockSequence + "パケット"
                    + packetNumber + ":"
                    + encodeHexString(data));
            commandSender.sendUpdateDataPacket(data, packetNumber, blockSequence, dataLength);
        }
    },
    PHASE_7_TRANSFER_EXIT(null) {
        @Override
        public Boolean isNeedUpdateDataSource(HudTargetArea targetType) {
            return true;
        }

        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            // A HUD target still needs the F-ROM standby steps; any other target has finished and
            // goes to the completed reset.
            if (hudTargetArea.isHudTarget()) {
                return PHASE_8_F_ROM_STANDBY;
            }
            return PHASE_UPDATE_COMPLETED;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("TransferExit失敗");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                if ((value[4] & 0xFF) != 7) {
                    return unknownCommandReceived();
                }
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase7_TransferExit開始");
            ModeMessage.Holder builder = ModeMessage.createDefault();
            builder.settings.mode = 7;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            // The checksum from the reader is put in range only when the reader has one; otherwise
            // the default range from createDefault is sent.
            if (updateDataReader.getDataCheckSum() != null) {
                builder.settings.range = updateDataReader.getDataCheckSum();
            }
            sendUpdateCommand(new ModeMessage(builder));
        }
    },
    PHASE_8_F_ROM_STANDBY(null) {
        @Override
        protected HlHudUpdateState nextState() {
            removeCommandSender();
            return PHASE_9_F_ROM_STANDBY_COMPLETE;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            if (isWaitingForProcessCommand(value)) {
                startState();
                return this;
            }
            if (isErrorCommand(value)) {
                Timber.tag("SHOEI").d("F-ROM遷移スタンバイ失敗");
                return PHASE_10_ECU_RESET;
            }
            if (isOKCommand(value)) {
                if ((value[4] & 0xFF) != 8) {
                    return unknownCommandReceived();
                }
                return nextState();

            }
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートPhase8_F-ROM遷移スタンバイ開始");
            ModeMessage.Holder builder = ModeMessage.createDefault();
            builder.settings.mode = 8;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            sendUpdateCommand(new ModeMessage(builder));
        }
    },
    PHASE_9_F_ROM_STANDBY_COMPLETE(null) {
        @Override
        protected HlHudUpdateState nextState() {
            // Terminal state: nextState keeps it, and nothing here moves the flow further.
            return this;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            // No reply is expected here, so any notification is treated as unknown and leads to
            // reset.
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートPhase9_F-ROM遷移スタンバイ完了.このstateでのコマンド送信なしでF-ROMリプロへ移行");
            // Sends no command and only drops this state's sender.
            removeCommandSender();
        }
    },
    PHASE_10_ECU_RESET(null) {
        @Override
        protected HlHudUpdateState nextState() {
            return this;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            Timber.tag("SHOEI").d("FWアップデートphase10_ECU Reset開始");
            ModeMessage.Holder builder = ModeMessage.createDefault();
            // Sends the same mode 10 reset that the completed state sends after a successful run.
            builder.settings.mode = 10;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            sendUpdateCommand(new ModeMessage(builder));
            // 更新結果がPHASE_10での失敗か否かに関わらずいろいろと解放
            removeAllCommandSender();
            removeAllUpdateDataReader();
        }
    },
    PHASE_UPDATE_COMPLETED(null) {
        @Override
        protected HlHudUpdateState nextState() {
            return this;
        }

        @Override
        public HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value) {
            return unknownCommandReceived();
        }

        @Override
        public void startState() {
            // Ends a successful run with the same mode 10 command, then releases senders and
            // readers like the reset state.
            Timber.tag("SHOEI").d("FWアップデートphase10_ECU Reset（すべて正常終了）開始");
            ModeMessage.Holder builder = ModeMessage.createDefault();
            builder.settings.mode = 10;
            builder.settings.enabled = hudTargetArea.isHudTarget();
            sendUpdateCommand(new ModeMessage(builder));
            // 更新結果がPHASE_10での失敗か否かに関わらずいろいろと解放
            removeAllCommandSender();
            removeAllUpdateDataReader();
        }
    };

    /**
     * Gets next state.
     *
     * @return the next state
     */
    protected abstract HlHudUpdateState nextState();

    /**
     * Start state.
     */
    public abstract void startState();

    /**
     * 読み込まれたアップデートデータが必要か否か
     *
     * @return true:必要、false:不要
     */
    public Boolean isNeedUpdateDataSource(HudTargetArea targetType) {
        // By default a state does not need the update file; states that read it override this.
        return false;
    }

    /**
     * ヘッダーのみ使うのか否か
     *
     * @return true:ヘッダーのみ使う、falseフルで使う
     */
    public Boolean isNeedUpdateDataOnlyHeader() {
        // By default only the file header is needed; the transfer state overrides this to get the
        // full data.
        return true;
    }

    /**
     * Characteristic通知受信時の処理
     *
     * @param value キャラクタリスティックからの受信データ
     * @return 次の状態
     */
    public abstract HlHudUpdateState onCharacteristicNotifyUpdateData(byte[] value);

    /**
     * Characteristic書き込み完了後の処理.
     */
    public void onCharacteristicWriteUpdateData() {
        // デフォルトでは処理なし
    }

    /**
     * Unknown command receive ecuReset state.
     *
     * @return the ecuReset state
     */
    protected HlHudUpdateState unknownCommandReceived() {
        // 登場してはいけないはずのコマンド＝状態がおかしくなっているのでECUリセット
        Timber.tag("SHOEI").d("不明なコマンド。アップデート終了。");
        // Any reply that a state does not expect leads to the ECU reset state.
        return PHASE_10_ECU_RESET;
    }

    /**
     * Chooses between the HUD and the other update targets and sets the enabled flag of every
     * command.
     */
    protected HudTargetArea hudTargetArea;

    /**
     * Source of the file version, write sector, checksum and data blocks; set per constant and
     * nulled by nextState in the version and transfer states.
     */
    protected UpdateDataReader updateDataReader;

    /**
     * Sends commands and data packets; each command state requires it before startState.
     */
    protected UpdateCommandSender commandSender;

    /**
     * The block being streamed by the transfer state; it is replaced on each OK reply until the
     * last block is acknowledged.
     */
    protected UpdateDataBlock dataBlock;

    /**
     * Read only by the battery check; it is set or cleared from the version check through the
     * shared constant.
     */
    protected boolean isDirectGoToFRom = false;

    protected String message;

    /**
     * Every constant passes null, so message stays null unless set elsewhere.
     */
    private HlHudUpdateState(String message) {
        this.message = message;
    }

    /**
     * Fields live on each constant, so the setters must be called on the state about to start, not
     * on the one being left.
     */
    public void setUpdateDataReader(final UpdateDataReader updateDataReader) {
        this.updateDataReader = updateDataReader;
    }

    public void setCommandSender(final UpdateCommandSender commandSender) {
        this.commandSender = commandSender;
    }

    public void setHudTargetArea(final HudTargetArea hudTargetArea) {
        this.hudTargetArea = hudTargetArea;
    }

    /**
     * ８ビットを16進数の文字列に変換
     *
     * @param byteData 変換する８ビットのデータ
     * @return 変換後の文字列
     */
    private String byteToHex(byte byteData) {
        // Shift binds tighter than &, so the high nibble is (byteData >> 4) & 0xf and the sign
        // bits are masked off. For example, byte -1 (0xFF) gives "ff" in lowercase digits.
        char[] data = {Character.forDigit(byteData >> 4 & 0xf, 16), Character.forDigit(byteData & 0xf, 16)};
        return new String(data);
    }

    /**
     * byte配列を１６進数で表す文字列に変換
     *
     * @return 変換後の文字列
     */
    protected String encodeHexString(byte byteArray[]) {
        // Two hex characters per byte, so a 3-byte array yields a 6-character string; an empty
        // array yields an empty string.
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            hexString.append(this.byteToHex(byteArray[i]));
        }
        return hexString.toString();
    }

    protected Boolean isOKCommand(final byte value[]) {
        // Only byte 3 is checked, so the array must have at least 4 bytes; the callers then read
        // byte 4 and beyond.
        return (value[3] & 0xFF) == 0x62;
    }

    protected Boolean isWaitingForProcessCommand(final byte value[]) {
        Boolean isWaitingForProcessCommand = false;
        // Needs all three of byte 2 = 0x03, byte 3 = 0x7F and byte 4 = 0x78; a 0x7F reply with
        // other bytes is an error instead.
        if ((value[2] & 0xFF) == 0x03
                && (value[3] & 0xFF) == 0x7F
                && (value[4] & 0xFF) == 0x78) {
            isWaitingForProcessCommand = true;
            Timber.tag("SHOEI").d("FWアップデート処理待ちコマンド受信。");
        }
        return isWaitingForProcessCommand;
    }

    protected Boolean isErrorCommand(final byte value[]) {
        // Also true for a wait reply, which is why the callers test isWaitingForProcessCommand
        // first.
        return (value[3] & 0xFF) == 0x7F;
    }

    protected void removeAllCommandSender() {
        // Clears the sender on each of PHASE_1 through PHASE_10, whatever state calls it.
        HlHudUpdateState.PHASE_1_VERSION_CHECK.commandSender = null;
        PHASE_2_BATTERY_CHECK.commandSender = null;
        PHASE_3_BOOT.commandSender = null;
        PHASE_4_FLASH_ERASE.commandSender = null;
        PHASE_5_REQUEST_DATA_DOWNLOAD.commandSender = null;
        PHASE_6_UPDATE_TRANSFER_DATA.commandSender = null;
        PHASE_7_TRANSFER_EXIT.commandSender = null;
        PHASE_8_F_ROM_STANDBY.commandSender = null;
        PHASE_9_F_ROM_STANDBY_COMPLETE.commandSender = null;
        PHASE_10_ECU_RESET.commandSender = null;
    }

    public void removeAllUpdateDataReader() {
        // Clears the reader on each of PHASE_1 through PHASE_10 in the same way.
        HlHudUpdateState.PHASE_1_VERSION_CHECK.updateDataReader = null;
        PHASE_2_BATTERY_CHECK.updateDataReader = null;
        PHASE_3_BOOT.updateDataReader = null;
        PHASE_4_FLASH_ERASE.updateDataReader = null;
        PHASE_5_REQUEST_DATA_DOWNLOAD.updateDataReader = null;
        PHASE_6_UPDATE_TRANSFER_DATA.updateDataReader = null;
        PHASE_7_TRANSFER_EXIT.updateDataReader = null;
        PHASE_8_F_ROM_STANDBY.updateDataReader = null;
        PHASE_9_F_ROM_STANDBY_COMPLETE.updateDataReader = null;
        PHASE_10_ECU_RESET.updateDataReader = null;
    }

    protected void removeCommandSender() {
        // Affects only this constant; the other states keep whatever was set on them.
        commandSender = null;
    }

    protected void removeUpdateDataReader() {
        updateDataReader = null;
    }

    protected void sendUpdateCommand(final BleCommand command) {
        // Requires commandSender to be set; calling after removeCommandSender throws a
        // NullPointerException.
        commandSender.sendUpdateCommand(command);
    }
}
